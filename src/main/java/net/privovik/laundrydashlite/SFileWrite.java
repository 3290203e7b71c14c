/*
 * Writes values straight to an app-private file stream, using one write call per value or array,
 * in the big-endian layout that SFileRead decodes. wOpenF must succeed before any write method,
 * and close finishes the file. setInt and writeData work on the data buffer instead, which the
 * other write methods never touch.
 */
package net.privovik.laundrydashlite;

import android.content.Context;
import android.os.Environment;

import java.io.FileOutputStream;
import java.io.IOException;

public class SFileWrite {

	FileOutputStream fouts = null;
    byte[] data = null;
    int pos;
    int os;
    int count;
    int len;
    String sdpath = Environment.getDataDirectory().getAbsolutePath();

    Context context;
    
    public SFileWrite(Context CT) {
    	context = CT;
    }
    
    
	/**
	 * File 열기.
	 */
	@SuppressWarnings("static-access")
	public boolean wOpenF(String f) throws IOException {
		boolean result = false;
		
		try {
			// Without MODE_APPEND, an existing file with this name is replaced, so each save
			// starts from an empty file; any failure is printed and returns false.
			fouts = context.openFileOutput(f, context.MODE_PRIVATE);
			
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	
	/**
	 * File Close
	 */
	void close() throws Exception {
		if (fouts != null) {
			fouts.close();
		}
		if (data != null) {
			data = null;
		}
	}
	
	
	/**
	 * int 값 setting
	 */
	 void setInt(int i, int off) 
	 {
	  // Uses the same big-endian layout as writeI, placed at offsets off through off+3 of data.
	  data[off+0] = (byte) ((i >>> 24) & 0xFF);
	  data[off+1] = (byte) ((i >>> 16) & 0xFF);
	  data[off+2] = (byte) ((i >>>  8) & 0xFF);
	  data[off+3] = (byte) ((i >>>  0) & 0xFF);
	 }
	
	
	/**
	 * 값 쓰기.
	 */
	 void writeData() throws Exception
	 {
		 fouts.write(data, 0, data.length);
	 }
	
	
	/**
	 * boolean 쓰기.
	 */
	void writeB(boolean b) throws Exception {
		byte []buf = new byte[1];

		if (b) {
			// Writes one byte per boolean, 1 or 0, and readB turns only 1 back into true.
			buf[0] = (byte) 0x01;
		} else {
			buf[0] = (byte) 0x00;
		}
		fouts.write(buf, 0, 1);
	}
	
	
	/**
	 * byte 쓰기.
	 */
    void writeBy(byte b) throws Exception {
        byte []buf = {b};

        fouts.write(buf, 0, 1);
    }
    
    
	/**
	 * integer 쓰기.
	 */
	 void writeI(int i) throws Exception {
		 
		 // Big-endian order: 300 becomes 00 00 01 2C and -1 becomes FF FF FF FF, because the shift
		 // and mask keep only eight bits for each byte.
		 byte [] w = {(byte) ((i >>> 24) & 0xFF), (byte) ((i >>> 16) & 0xFF), (byte) ((i >>> 8) & 0xFF), (byte) ((i >>> 0) & 0xFF)};        
		 fouts.write(w, 0, 4);
		 
	 }
     
     
     /**
      * Short 쓰기.     
      */
     void writeS(short i) throws Exception {
         
         // The short widens to an int with its sign before shifting, but the mask keeps only the
         // low byte, so -2 still writes FF FE.
         byte [] w = {(byte) ((i >>> 8) & 0xFF), (byte) ((i >>> 0) & 0xFF)};       
         fouts.write(w, 0, 2);     
     }
     
     
 	/**
 	 * Long 쓰기.
 	 */
     void writeL(long i) throws Exception {
         
         // Writes eight bytes, most significant first, which is the order readL expects.
         byte [] w = {(byte) ((i >>> 56) & 0xFF),
        		 	  (byte) ((i >>> 48) & 0xFF),
        		 	  (byte) ((i >>> 40) & 0xFF),
        		 	  (byte) ((i >>> 32) & 0xFF),
        		 	  (byte) ((i >>> 24) & 0xFF), 
        		 	  (byte) ((i >>> 16) & 0xFF),
        		 	  (byte) ((i >>>  8) & 0xFF),
        		 	  (byte) ((i >>>  0) & 0xFF)};
         fouts.write(w, 0, 8);       
     }
     
     
 	/**
 	 * boolean Array 쓰기.
 	 */
     void writeBA(boolean []arr) throws Exception {

         int size = arr.length;
         // Sends the whole array in one write, one byte per element; no length is stored, so the
         // reader must supply an array of the same size.
         byte[] buf = new byte[size];
         
         for (int i = 0; i < size; i++) {
             if (arr[i]) {
            	 buf[i] = (byte) 0x01;
             } else {
            	 buf[i] = (byte) 0x00;
             }
         }
         fouts.write(buf, 0, size);
     }
     
     
 	/**
 	 * byte Array 쓰기.
 	 */
     void writeByA(byte []arr) throws Exception {

         int size = arr.length;
         byte[] buf = new byte[size];
         
         for (int i = 0; i < size; i++) {
        	 buf[i] = arr[i];
         }
         fouts.write(buf, 0, size);
     }
     
     
     /**
      * Short Array 쓰기.
      */
     void writeSA(short []arr) throws Exception {

         int size = arr.length;
         // Writes two bytes per element, high byte first, so 3 shorts take 6 bytes.
         byte[] w = new byte[size * 2];

         for (int i = 0; i < size; i++) {
        	 w[i * 2] = (byte) ((arr[i] >>> 8) & 0xFF);
        	 w[i * 2 + 1] = (byte) ((arr[i] >>> 0) & 0xFF);
         }        
         fouts.write(w, 0, size * 2);     
     }

     
 	/**
 	 * Integer Array 쓰기.
 	 */
     void writeIA(int []arr) throws Exception {

         int size = arr.length;
         // Writes four bytes per element in writeI's order, all in one write.
         byte[] w = new byte[size * 4];

         for (int i = 0;i < size; i++) {
        	 w[i * 4] = (byte) ((arr[i] >>> 24) & 0xFF);
        	 w[i * 4 + 1] = (byte) ((arr[i] >>> 16) & 0xFF);
        	 w[i * 4 + 2] = (byte) ((arr[i] >>> 8) & 0xFF);
        	 w[i * 4 + 3] = (byte) ((arr[i] >>> 0) & 0xFF);
         }
         
         fouts.write(w, 0, size * 4);
        
     }
     
     
 	/**
 	 * Long Array 쓰기.
 	 */
     void writeLA(long []arr) throws Exception {

         int size = arr.length;
         // Writes eight bytes per element in writeL's order.
         byte[] w = new byte[size * 8];
         
         for (int i = 0;i < size; i++) {
        	 w[i * 8] = (byte) ((arr[i] >>> 56) & 0xFF);
        	 w[i * 8 + 1] = (byte) ((arr[i] >>> 48) & 0xFF);
        	 w[i * 8 + 2] = (byte) ((arr[i] >>> 40) & 0xFF);
        	 w[i * 8 + 3] = (byte) ((arr[i] >>> 32) & 0xFF);
        	 w[i * 8 + 4] = (byte) ((arr[i] >>> 24) & 0xFF);
        	 w[i * 8 + 5] = (byte) ((arr[i] >>> 16) & 0xFF);
        	 w[i * 8 + 6] = (byte) ((arr[i] >>>  8) & 0xFF);
        	 w[i * 8 + 7] = (byte) ((arr[i] >>>  0) & 0xFF);
         }
        
         fouts.write(w, 0, size * 8);        
     }
     
     
 	/**
 	 * String 쓰기.
 	 */
 	void writeS(String m) throws Exception {
 		int len;
 		
		// Null and empty strings both write a zero length with no bytes after it, and readString
		// returns null for either.
		if (m != null && !"".equals(m)) { 
			
			byte [] data = m.getBytes();
	  		// The length prefix counts the encoded bytes in the platform default charset, not the
	  		// characters.
	  		len = data.length;
	  		
	  		writeI(len);
	  		fouts.write(data, 0, len);
	  		
		} else {
			writeI(0);
		}
  	}
	
}
