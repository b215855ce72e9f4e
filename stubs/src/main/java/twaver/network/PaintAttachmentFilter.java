// Stand-in for the outside component library, written from this project's calls.
package twaver.network;

import twaver.network.ui.Attachment;

public interface PaintAttachmentFilter {

    boolean isPaintable(Attachment attachment);
}
