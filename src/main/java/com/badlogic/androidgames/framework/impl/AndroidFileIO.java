/*
 * Implements FileIO on Android. Assets open through the AssetManager, while readFile and writeFile
 * resolve names against the external storage root, captured once in the constructor. getMap reads
 * a map from the assets' map folder and turns it into a string through loadTextFile. On a read
 * failure it returns a message string instead of throwing.
 */
package com.badlogic.androidgames.framework.impl;

import android.content.res.AssetManager;
import android.os.Environment;

import com.badlogic.androidgames.framework.FileIO;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AndroidFileIO implements FileIO {
    AssetManager assets;
    String externalStoragePath;

    public AndroidFileIO(AssetManager assets) {
        this.assets = assets;
        // The trailing separator lets readFile and writeFile simply append a relative name to this
        // root.
        this.externalStoragePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator;
        
    }

    @Override
    public InputStream readAsset(String file) throws IOException {
        return assets.open(file);
    }

    @Override
    public InputStream readFile(String file) throws IOException {
        return new FileInputStream(externalStoragePath + file);
    }

    @Override
    public OutputStream writeFile(String file) throws IOException {
        return new FileOutputStream(externalStoragePath + file);
    }
    
    public String getMap(String nmap) throws IOException {
        InputStream in = null;
        // Default result. It is replaced only once the whole file has been read, so callers get
        // this text if opening or reading fails.
        String text = "Couldn't load file";
        try {
            in = assets.open("map/" + nmap );
            text = loadTextFile(in);
        } catch (IOException e) {
            // keep the "Couldn't load file" message
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                	// A close failure replaces even a text that loaded successfully.
                	text = "Couldn't close file";
                }
            }
        }
        return text;
    }
    
    public String loadTextFile(InputStream in) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte [] buffer = new byte[4096];
        int bytesRead;
        // read returns -1 at end of stream, which ends the loop. The bytes are decoded only after
        // every chunk is collected, so a multi-byte UTF-8 character split across two 4096-byte
        // reads stays intact.
        while ((bytesRead = in.read(buffer)) > 0) {
            outputStream.write(buffer, 0, bytesRead);    
        }
        return new String(outputStream.toByteArray(),"UTF8");
    }
}
