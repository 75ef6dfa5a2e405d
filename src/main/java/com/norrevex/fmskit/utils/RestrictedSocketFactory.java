/*
 * Produces plain sockets through all five createSocket entry points, and each one passes through
 * restrict so it carries the send buffer size given at construction before the caller gets it.
 */
package com.norrevex.fmskit.utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.SocketFactory;

/**
 * Makes sockets with a limited send buffer, so an upload's progress follows the bytes that left the
 * device rather than the bytes copied into a large buffer.
 */
public class RestrictedSocketFactory extends SocketFactory {

    private final int sendBufferSize;

    public RestrictedSocketFactory(int sendBufferSize) {
        this.sendBufferSize = sendBufferSize;
    }

    @Override
    public Socket createSocket() throws IOException {
        // The unconnected socket is limited before the caller connects it, so the size is in place
        // ahead of the connection.
        return restrict(new Socket());
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return restrict(new Socket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return restrict(new Socket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return restrict(new Socket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return restrict(new Socket(address, port, localAddress, localPort));
    }

    private Socket restrict(Socket socket) throws IOException {
        // setSendBufferSize throws IllegalArgumentException for a zero or negative size, so a bad
        // size only shows up when the first socket is made.
        socket.setSendBufferSize(sendBufferSize);
        return socket;
    }
}
