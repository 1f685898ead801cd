package com.app.client;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * This class provides a pseudo singleton
 * to ensure that only a single instance of darcy
 * will be running at a time.
 */
public class SingleInstance {

    public static final int PORT = 44331; // the port used for synchronization
    public static final String NEW_INSTANCE_MESSAGE = "$$NewInstance$$\n";

    private static StartupListener listener;
    
    /**
     * 
     * @return true unless another running instance was found and notified
     */
    public static  boolean isFirstInstance() {
        try {
            // Binding the port on the loopback address acts as the lock, since only one process
            // can hold it, and no other machine can reach it; 10 is the backlog of queued
            // connections.
            final ServerSocket socket = new ServerSocket(PORT, 10,
                    InetAddress.getLoopbackAddress());
            // Iff we are able to create the ServerSocket, then we are the first instance,
            // so let's set up a listener and wait for other instances.
            final InstanceListener listener = new InstanceListener(socket);
            new Thread(listener).start();
            return true;
        } catch (final UnknownHostException e) {
            // The loopback address needs no lookup, so this is not expected; if it came, no check
            // would be possible, and this process runs as if it were the first.
            return true;
        } catch (final IOException e) {
            try {
                // If we could not connect to the Server Socket, that means another
                // instance has already started, so let's send our new instance
                // message to the existing instance to notify him of his new roommate.
                final Socket mySocket = new Socket(InetAddress.getLoopbackAddress(), PORT);
                try {
                    final OutputStream os = mySocket.getOutputStream();
                    os.write(NEW_INSTANCE_MESSAGE.getBytes());
                    os.close();
                } finally {
                    mySocket.close();
                }
                return false;
            } catch (final Exception e1) {
                // If the holder of the port cannot be reached or written to, this process starts
                // anyway.
                return true;
            }
        }

    }

    public static void addStartupListener(StartupListener newListener) {
        SingleInstance.listener = newListener;
    }
    /**
     * Called on the listener thread, not on the caller of isFirstInstance; does nothing until a
     * listener is set.
     */
    static void notifyNewInstance() {
        if(listener!=null) listener.newInstanceStarted();
    }
}
