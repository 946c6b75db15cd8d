/*
 * Gives access to a Session through a single getter.
 */
package app.camera2;

import app.camera.impl.Session;

public interface RequestHolder {
    Session getSession();
}
