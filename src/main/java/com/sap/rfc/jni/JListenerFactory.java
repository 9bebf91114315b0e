/*
 * Builds the JNI listener for a server application, passing the given ServerApp and listener id
 * straight to each new JListener.
 */
package com.sap.rfc.jni;

import com.sap.rfc.ServerApp;
import com.sap.rfc.util.IListener;
import com.sap.rfc.util.IListenerFactory;

public class JListenerFactory implements IListenerFactory {

    /**
     * Creates the JListener
     */
    public IListener createListener(ServerApp _serverApp, Long _listenerId) {
        return new JListener(_serverApp, _listenerId);
    }
}
