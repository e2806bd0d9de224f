/*
 * Declares file access as streams: bundled read-only assets, writable files by name, and getMap,
 * which returns a named map as text.
 */
package com.badlogic.androidgames.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {
    public InputStream readAsset(String file) throws IOException;

    public InputStream readFile(String file) throws IOException;

    public OutputStream writeFile(String file) throws IOException;
    
    public String getMap(String nmap) throws IOException;
}
