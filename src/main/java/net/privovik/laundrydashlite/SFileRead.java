/*
 * Loads a whole app-private file into memory at once, then decodes it with the cursor os, which
 * each read method advances. rOpenF must succeed before any read, and callers must ask for the
 * same types in the same order that SFileWrite wrote them, big-endian. Reads do no bounds checks,
 * so reading past the end throws ArrayIndexOutOfBoundsException, which the loaders in ConfigData
 * and RecordData catch.
 */
package net.privovik.laundrydashlite;

import android.content.Context;
import android.os.Environment;

import java.io.FileInputStream;
import java.io.IOException;

public class SFileRead {

	FileInputStream fins = null;
    byte[] data = null;
    int pos;
    int os;
    int count;
    int len;
    String sdpath = Environment.getDataDirectory().getAbsolutePath();
    Context context;
    
    
    public SFileRead(Context CT) {
    	context = CT;
    }
    
    
	/**
	 * File 열기.
	 */
	public boolean rOpenF(String f) throws IOException {
		boolean result = false;
		
		try {
			// openFileInput throws FileNotFoundException for a missing file, and the catch turns
			// that into a false result.
			fins = context.openFileInput(f);

			if (fins != null) {
				pos = 0;
			    os = 0;
			    // The buffer is sized by available(); if a read returns fewer bytes, the buffer is
			    // dropped and the method reports failure.
			    len = fins.available();
			    data = new byte[len];

			    if (fins.read(data) == len) {
					count = len;
					
					fins.close();
					result =  true;
			    } else {
					data = null;
					fins.close();
			    }
			}
		} catch (Exception e) {
			try { close(); } catch (Exception e2) {}
		}
		
		return result;
	}
	
	
	/**
	 * File Close
	 */
	void close() throws Exception {
		if (fins != null) {
			fins.close();
		}
		if (data != null) {
			data = null;
		}
	}
	
	
	/**
	 * boolean 읽기.
	 */
	boolean readB() {
		int r;
	    // Only the byte 0x01 counts as true; any other value reads as false.
	    r = data[os++];
	    if (r == 0x01)
	    	return true;
	    else
	    	return false;
	}
	
	
	/**
	 * byte 읽기.
	 */
    byte readBy() {
        return data[os++];
    }
    
    
	/**
	 * Integer 읽기.
	 */
    int readI() {
       
        int c1 = data[os++] & 0xFF;
        int c2 = data[os++] & 0xFF;
        int c3 = data[os++] & 0xFF;
        int c4 = data[os++] & 0xFF;

        // Each byte is masked to 0..255 before shifting, so none of them sign-extends; for
        // example, bytes 00 00 01 2C give 300.
        int ch = (c1 << 24) + (c2 << 16) + (c3 << 8) + (c4 << 0);        
        return ch;

    }
    
    
	/**
	 * Long 읽기.
	 */
    long readL() {
        
        long c1 = data[os++] & 0xFF;
        long c2 = data[os++] & 0xFF;
        long c3 = data[os++] & 0xFF;
        long c4 = data[os++] & 0xFF;
        long c5 = data[os++] & 0xFF;
        long c6 = data[os++] & 0xFF;
        long c7 = data[os++] & 0xFF;
        long c8 = data[os++] & 0xFF;

        long ch = (c1 << 56) + (c2 << 48) + (c3 << 40) + (c4 << 32) + (c5 << 24) + (c6 << 16) + (c7 << 8) + (c8 << 0);        
        return ch;

    }
    
    
	/**
	 * boolean Array 읽기.
	 */
	void readBA(boolean []arr) {
	    int size = arr.length;
		for (int i = 0; i < size; i++) {
			arr[i] = readB();
		}
    }
	
	
	/**
	 * byte Array 읽기.
	 */
	void readByA(byte []arr) {
	    int size = arr.length;
		for (int i = 0; i < size; i++) {
			arr[i] = readBy();
		}
    }
    
    
	/**
	 * Short Array 읽기.
	 */
    void readSA(short []arr) {
    	int size = arr.length;
    	for (int i = 0; i < size; i++) {
    		arr[i] = readS();
    	}
    }
    
    
	/**
	 * Integer Array 읽기.
	 */
    void readIA(int []arr) {
    	int size = arr.length;
    	for (int i = 0; i < size; i++) {
    		arr[i] = readI();
    	}
    }
    

	/**
	 * Long Array 읽기.
	 */
	void readLA(long []arr) {
	   	int size = arr.length;
	   	for (int i = 0; i < size; i++) {
	   		arr[i] = readL();
	   	}
    }
    
    
	/**
	 * Short 읽기.
	 */
    short readS() {

        int c1 = data[os++] & 0xff;
        int c2 = data[os++] & 0xff;

        int ch = (c1 << 8) + (c2 << 0);
        // The cast restores the sign: bytes FF FE give 65534, which becomes -2.
        return (short)ch;

    }
    
    
	/**
	 * String 읽기.
	 */
	String readString() {
		
		int sLen;
		String ret = null;
		
		sLen = readI();
		
		// A length of 0 or less returns null after consuming only the four length bytes, so an
		// empty string written by SFileWrite comes back as null; the text bytes are decoded with
		// the platform default charset.
		if (sLen > 0) {
			
			ret = new String(data, os, sLen);
			
			os += sLen;
		}
		
		return ret;
		
	}
	
}
