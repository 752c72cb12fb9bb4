/*
 * Runs a component call requested by another process through an Intent and sends the result back
 * over a named local socket. Each start command spawns a Processor thread that connects to the
 * socket named in the extras, builds a CC from the component name, action, JSON params and timeout
 * extras, and blocks in cc.call(). While it waits, a ReceiveMsgThread reads lines from the same
 * socket and cancels the call on a "cancel" line. The result's string form is written back as one
 * line, then the streams and socket are closed and stopSelf is called with that start id.
 */
package cn.com.ixrarex.bailianmobile.libs.component;

import android.app.Service;
import android.content.Intent;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.IBinder;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import org.json.JSONObject;

public class ComponentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound; returning null refuses binding.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CC.log("onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CC.log("onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The work runs on its own thread because cc.call() blocks until the component answers,
        // and each start gets its own Processor so calls can overlap.
        new Processor(intent, startId).start();
        return super.onStartCommand(intent, flags, startId);
    }

    @NBSInstrumented
    private class Processor extends Thread {
        /**
         * These are fields rather than locals so that run's finally block can close whatever
         * process() managed to open.
         */
        LocalSocket socket = null;
        private BufferedReader in;
        PrintWriter out = null;
        Intent intent;
        int startId;
        private CC cc;

        Processor(Intent intent, int startId) {
            this.intent = intent;
            this.startId = startId;
        }

        @Override
        public void run() {
            try {
                process();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception e) {
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e) {
                    }
                }
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (Exception e) {
                    }
                }
            }
            // stopSelf(startId) only stops the service if this is the most recent start id, so a
            // newer overlapping call keeps it running.
            stopSelf(startId);
        }

        private void process() {
            String componentName = intent.getStringExtra("component_key_component_name");
            String socketName;
            socketName = intent.getStringExtra("component_key_local_socket_name");
            try {
                socket = new LocalSocket();
                socket.connect(new LocalSocketAddress(socketName));
                InputStream is = socket.getInputStream();
                InputStreamReader isr = new InputStreamReader(is);
                in = new BufferedReader(isr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If connect threw, socket is non-null but unconnected, so this check covers both a
            // failed construction and a failed connect.
            if (socket == null || !socket.isConnected()) {
                CC.log("remote component call failed. name:" + socketName);
                return;
            }
            String actionName = intent.getStringExtra("component_key_action_name");
            String paramStr = intent.getStringExtra("component_key_params");
            JSONObject param = null;
            if (!TextUtils.isEmpty(paramStr)) {
                try {
                    param = NBSJSONObjectInstrumentation.init(paramStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A missing, empty or unparsable params string falls back to an empty JSON object.
            if (param == null) {
                param = new JSONObject();
            }
            // Defaults to 0 when the extra is absent; how 0 is treated is left to CC.
            long timeout = intent.getLongExtra("component_key_timeout", 0);
            cc = CC.obtainBuilder(componentName)
                    .setActionName(actionName)
                    .setParams(param)
                    .setTimeout(timeout)
                    .build();
            // The reader must start before cc.call() because that call blocks, and a cancel line
            // has to reach cc while it is still running.
            new ReceiveMsgThread(this.cc, this.in).start();
            CCResult result = cc.call();
            // return result
            if (socket != null && socket.isConnected()) {
                try {
                    OutputStream os = socket.getOutputStream();
                    OutputStreamWriter osw = new OutputStreamWriter(os);
                    BufferedWriter bw = new BufferedWriter(osw);
                    // Autoflush is on, so println sends the result immediately as one
                    // newline-terminated line.
                    out = new PrintWriter(bw, true);
                    out.println(result.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    CC.log("remote component call failed. socket send result failed");
                }
            } else {
                CC.log("remote component call failed. socket is not connected");
            }
        }
    }

    private class ReceiveMsgThread extends Thread {
        private BufferedReader in;
        CC cc;

        ReceiveMsgThread(CC cc, BufferedReader in) {
            this.cc = cc;
            this.in = in;
        }

        @Override
        public void run() {
            String msg;
            try {
                // The loop ends at end of stream, or by an exception once Processor closes the
                // reader or socket; that exception is deliberately ignored.
                while ((msg = in.readLine()) != null) {
                    // Only an exact "cancel" line has an effect; any other line is read and
                    // dropped.
                    if ("cancel".equals(msg)) {
                        cc.cancel();
                        break;
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
