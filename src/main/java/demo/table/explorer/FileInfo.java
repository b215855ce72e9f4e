/*
 * A plain bean holding one file's details for a tree table row: the File itself, its name, type,
 * size and modification date, plus a leaf flag and a loaded flag. Every field starts empty, with
 * null objects, a size of -1 and both flags false, until a caller fills it through its setter.
 */
package demo.table.explorer;

import java.io.File;
import java.util.Date;

/**
 * Business object of one explorer node; its bean properties fill the table columns and its flags
 * drive the lazy loader.
 */
public class FileInfo {

    private File file = null;
    private String fileName = null;
    private String fileType = null;
    /**
     * -1 marks a size that has not been set; the getter's comment extends this meaning to
     * directories and other non-files.
     */
    private long fileSize = -1;
    private Date lastModified = null;
    /**
     * False by default, so a new node counts as possibly having children until a caller marks it a
     * leaf.
     */
    private boolean leaf = false;
    /**
     * Stays false until a caller sets it; the class never changes it on its own.
     */
    private boolean loaded = false;

    public FileInfo() {
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    /**
     * Minus one for a directory or other non-file.
     */
    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
