/*
 * Client-side RMI stub with no remote methods; it only wraps the RemoteRef it is given.
 */
package net.telvaza.gamecommerce.server;

import java.rmi.Remote;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class BaseServerImpl_Stub extends RemoteStub implements Remote {
    private static final long serialVersionUID = 2;
    
    public BaseServerImpl_Stub(RemoteRef ref) { super(ref); }
    
}
