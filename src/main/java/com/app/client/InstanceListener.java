package com.app.client;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Serves the port claimed by the first instance on its own thread, handling one connection at a
 * time.
 */
final class InstanceListener implements Runnable {
    InstanceListener(ServerSocket socket) {
        this.socket = socket;
    }

    final ServerSocket socket;

    /** Milliseconds a connected peer has to send its line. */
    static final int READ_TIMEOUT = 2000;

    @Override
    public void run() {
        boolean listen = true;
        while (listen) {
            if (socket.isClosed()) {
                listen = false;
            } else {
                try {
                    final Socket s = socket.accept();
                    try {
                        // a peer that sends no line in time is dropped, so it cannot hold up
                        // the instances that knock after it
                        s.setSoTimeout(READ_TIMEOUT);
                        final BufferedReader reader = new BufferedReader(
                                new InputStreamReader(s.getInputStream()));
                        final String line = reader.readLine();
                        // a connection closed without sending a line yields null
                        if (line != null && SingleInstance.NEW_INSTANCE_MESSAGE.trim()
                                .equals(line.trim())) {
                            SingleInstance.notifyNewInstance();
                        }
                        reader.close();
                    } catch (final IOException e) {
                        // A read error or time-out drops this connection only; listening goes on.
                    } finally {
                        s.close();
                    }
                } catch (final IOException e) {
                    // An accept error ends the loop for good, and later instances are then no
                    // longer reported.
                    listen = false;
                }
            }
        }
    }
}
