/*
 * Node tied to one File, carrying two flags that the lazy loader reads, whether it is a leaf and
 * whether its children are loaded, both false until set.
 */
package demo.tree.file;

import java.io.File;

import twaver.Node;

public class FileElement extends Node
{
    private File file               = null;

    private boolean isLeaf          = false;

    private boolean isLoaded        = false;

    public FileElement(File file)
    {
        this.file = file;
    }

    public File getFile()
    {
        return file;
    }
    
    public boolean isLeaf()
    {
        return isLeaf;
    }
    
    public boolean isLoaded()
    {
        return isLoaded;
    }

    public void setLeaf(boolean isLeaf)
    {
        this.isLeaf = isLeaf;
    }

    public void setLoaded(boolean isLoaded)
    {
        this.isLoaded = isLoaded;
    }
    
}
