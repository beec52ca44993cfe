/*
 * Sleeps 3000 ms at a time until at least 3000 ms have passed since AppConfig2.startTime, then
 * calls AppConfig2.finishCountdown once and ends.
 */
package unnamed;

final class CountdownRunnable implements Runnable {
    
    CountdownRunnable() {
    }

    @Override
    public final void run() {
        do {
            if (System.currentTimeMillis() - AppConfig2.startTime < 3000L) {
                try {
                    Thread.sleep(3000L);
                } catch (InterruptedException e) {
                }
            } else {
                AppConfig2.finishCountdown();
                return;
            }
        } while (true);
    }
}
