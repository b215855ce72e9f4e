// Stand-in for the outside component library, written from this project's calls.
package twaver;

import java.io.InputStream;

public interface XMLInterceptor {

    InputStream beforeRead(TDataBox box, InputStream in, Element parentOfRootElement);
    void afterRead(TDataBox box, InputStream in, Element parentOfRootElement);
    void beforeWrite(TDataBox box, DataBoxOutputSetting setting);
    void afterWrite(TDataBox box, DataBoxOutputSetting setting);
}
