/*
 * Holds a serializable set of content parts, each pairing a MIME type string with raw bytes. Parts
 * are kept in an array, set through the constructor or setFiles, and read back as a list.
 */
package pl.edu.sybeto.ceon.commons.analysis.tools.content;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ContentFiles implements Serializable {

    private static final long serialVersionUID = 6284019885538752298L;

    private Part[] files;
    
    public static class Part implements Serializable {

        private static final long serialVersionUID = 5608979590557510743L;

        private String mimeType;
        
        private byte[] contents;

        public Part() {
        }
        
        public Part(String mimeType, byte[] contents) {
            this.mimeType = mimeType;
            this.contents = contents;
        }

        public void setContents(byte[] contents) {
            this.contents = contents;
        }
        
        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }
        
        public String getMimeType() {
            return mimeType;
        }
        
        public byte[] getContents() {
            return contents;
        }

    }

    public ContentFiles() {
    }
    
    public ContentFiles(Part[] files) {
        this.files = files;
    }
    
    public void setFiles(Part[] files) {
        this.files = files;
    }

    /**
     * Returns an immutable empty list when no array is set or the array has no entries. Otherwise
     * Arrays.asList gives a fixed-size view backed by the stored array, so set() writes through to
     * it and add() throws.
     */
    public List<Part> getFiles() {
        if (files == null || files.length == 0) {
            return Collections.emptyList();
        } else {
            return Arrays.asList(files);
        }
    }
    
}
