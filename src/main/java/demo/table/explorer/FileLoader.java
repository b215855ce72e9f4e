/*
 * Supplies tree elements lazily. The constructor adds one element per file-system root, and load
 * adds one child per entry when a directory is expanded. Each element's FileInfo records whether
 * it is a leaf and whether its children are loaded, and isLoaded and isLeaf only read those flags
 * back. Every created element goes into the shared box, and the status label is rewritten with the
 * box size.
 */
package demo.table.explorer;

import java.io.File;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.filechooser.FileSystemView;

import twaver.Element;
import twaver.Node;
import twaver.TDataBox;
import twaver.tree.LazyLoader;

public class FileLoader implements LazyLoader {

    private TDataBox box = null;
    private JLabel label = null;
    private FileSystemView fileSystemView = null;

    public FileLoader(TDataBox box, JLabel label) {
        this.box = box;
        this.label = label;
        // Must be set before the loop, because createElement uses it to list children and to get
        // names, types and icons.
        fileSystemView = FileSystemView.getFileSystemView();
        File[] files = fileSystemView.getRoots();
        for (int i = 0; i < files.length; i++) {
            createElement(files[i], null);
        }
    }

    /**
     * A directory with at least one child, hidden or not, starts unloaded and non-leaf so the tree
     * shows an expander; an empty or unreadable directory becomes a loaded leaf.
     */
    private void createElement(File file, Element parent) {
        boolean isLeaf = true;
        boolean isLoaded = true;
        if (file.isDirectory()) {
            File[] files = fileSystemView.getFiles(file, false);
            if (files != null && files.length > 0) {
                isLeaf = false;
                isLoaded = false;
            }
        }
        FileInfo info = new FileInfo();
        info.setFile(file);
        info.setLeaf(isLeaf);
        info.setLoaded(isLoaded);
        info.setFileName(fileSystemView.getSystemDisplayName(file));
        info.setFileType(fileSystemView.getSystemTypeDescription(file));
        info.setLastModified(new Date(file.lastModified()));
        if (file.isFile()) {
            info.setFileSize(file.length());
        } else {
            // Directories and other non-files get -1, which FileSizeCellRenderer shows as an empty
            // cell.
            info.setFileSize(-1L);
        }
        Node element = new Node();
        element.putElementTreeIcon(fileSystemView.getSystemIcon(file));
        element.setBusinessObject(info);

        // Roots are created with a null parent, so they are attached to no element.
        if (parent != null) {
            parent.addChild(element);
        }
        box.addElement(element);
        // The text is reset once per element, so loading a directory of 500 entries sets it 500
        // times.
        label.setText("The number of data in the DataBox:" + box.size());
    }

    @Override
    public void load(Element element) {
        FileInfo info = (FileInfo) element.getBusinessObject();
        File file = info.getFile();
        if (file.isDirectory()) {
            // Like the leaf check, this listing includes hidden files, so a directory whose only
            // children are hidden still gets them here.
            File[] files = fileSystemView.getFiles(file, false);
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    createElement(files[i], element);
                }
            }
        }
        // Set even when the listing is null or the element is not a directory, so isLoaded reports
        // true from then on.
        info.setLoaded(true);
    }

    @Override
    public boolean isLoaded(Element element) {
        FileInfo info = (FileInfo) element.getBusinessObject();
        return info.isLoaded();
    }

    @Override
    public boolean isLeaf(Element element) {
        FileInfo info = (FileInfo) element.getBusinessObject();
        return info.isLeaf();
    }
}
