/*
 * Contract for connectivity checks that can be stopped, with a listener that receives each
 * connectivity change.
 */
package app.network;

public interface NetworkMonitor {
  public boolean isConnected();

  public void stop();

  public interface ConnectivityListener {
    public void onConnectivityChanged(boolean isConnected);
  }
}
