/*
 * Binds a loopback server socket and serves each accepted connection on its own thread.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Accept loop of {@link SseServer}. The socket is bound when the task is made, so the port is
 * known before the first request is sent.
 */
public final class SseListenerTask implements Runnable {
    public final ServerSocket serverSocket;

    public SseListenerTask() {
        ServerSocket socket = null;
        try {
            // Port 0 lets the system choose a free port, with a backlog of 50 and loopback only.
            // The chosen port and the running flag are published before run starts.
            socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            SseServer.port = socket.getLocalPort();
            SseServer.isRunning = true;
        } catch (IOException e) {
            Logger4.of("PCHAT_SSE").error(e.getLocalizedMessage());
        }
        this.serverSocket = socket;
    }

    @Override
    public final void run() {
        // A failed bind leaves serverSocket null, so run returns at once without reaching the
        // finally block.
        if (serverSocket == null) return;
        try {
            while (true) {
                Socket socket = serverSocket.accept();
                new Thread(new DispatchTask(socket, 15), "PChatHttpSSEServer-Conn").start();
            }
        } catch (IOException e) {
            Logger4.of("PCHAT_SSE").error(e.getLocalizedMessage());
        } finally {
            // Any accept failure ends the loop and marks the server stopped.
            SseServer.isRunning = false;
        }
    }
}
