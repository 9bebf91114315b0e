/*
 * Creates the Orbix listener threads: each createListener call returns a new JListener bound to
 * the given server application and listener id.
 */
package com.sap.rfc.orbix;

import com.sap.rfc.ServerApp;
import com.sap.rfc.util.IListener;
import com.sap.rfc.util.IListenerFactory;

/*
 * Factory to create the Orbix-specific listener threads.
 */
public class JListenerFactory implements IListenerFactory
{

    public IListener createListener(ServerApp server_app, Long listener_id)
    {
        return new JListener(server_app, listener_id);
    }
}
