/*
 * Runs on its own thread to copy crash lines from logcat into an hourly error log in DebugLog's
 * directory, appending one block per run. Each block starts with a ">>>" line carrying the write
 * time, followed by the crash text and a blank line.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.food.httpsdk.util.Util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

final class ErrorLogWriter extends Thread {
  final Context context;

  ErrorLogWriter(Context context) {
    this.context = context;
  }

  @Override
  public final void run() {
    // readCrashLog clears logcat, so it runs only with READ_LOGS, when what it reads is written.
    if (context.getPackageManager().checkPermission("android.permission.READ_LOGS", context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
      String log = DebugLog.readCrashLog(context);
      // When the read finds no qualifying crash, nothing is written and no file is created.
      if (!Util.isEmpty(log)) {

        BufferedWriter writer = null;
        try {
          // The name holds the current hour, so runs in the same clock hour append to the same
          // file.
          File file = new File(
              AppConfig2.ensureDir(DebugLog.logDir).getPath()
                  + File.separator
                  + "error_log_"
                  + new SimpleDateFormat("yyyyMMdd_HH").format(new Date()) + ".txt");

          // Start the file over once it grows past 1 MB
          if (file.length() > 1024 * 1024) {
            file.delete();
            file.createNewFile();
          }

          StringBuilder builder = new StringBuilder();
          builder.append(">>>>>>>>>>>>>>>>>> ").append(
              new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date())).append("\n");
          // Append mode keeps earlier blocks already in the file.
          writer = new BufferedWriter(new FileWriter(file, true));
          writer.append(builder.toString());
          writer.append(log);
          writer.append("\n\n");
          writer.flush();
        } catch (IOException e) {
          e.printStackTrace();
        } finally {
          if (writer != null) {
            try {
              writer.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        }
      }
    }
  }
}
