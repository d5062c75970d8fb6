/*
 * Reports whether any network offers internet access. The constructor registers a callback for
 * networks with the internet capability. Each available or lost event rescans every known network
 * and passes the result to the listener, while isConnected answers the same question on demand.
 * The callback stays registered until stop is called.
 */
package app.network;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("MissingPermission")
public final class ConnectivityNetworkMonitor implements NetworkMonitor {
  public final ConnectivityManager connectivityManager;
  public final NetworkMonitor.ConnectivityListener listener;
  public final ConnectivityManager.NetworkCallback networkCallback;

  // network is treated as having the given state, all others are queried
  public static final void refreshConnectivity(ConnectivityNetworkMonitor monitor, Network network, boolean connected) {
    Network[] networks = monitor.connectivityManager.getAllNetworks();
    Intrinsics.checkNotNullExpressionValue(networks, "connectivityManager.allNetworks");
    boolean online = false;
    // Stops at the first network with internet access, and an empty network array leaves online
    // false. Example: a lost Wi-Fi network passed with false and a cellular network whose
    // capabilities include internet still give true.
    for(Network candidate : networks) {
      boolean hasInternet;
      if(Intrinsics.areEqual(candidate, network)) {
        hasInternet = connected;
      } else {
        Intrinsics.checkNotNullExpressionValue(candidate, "it");
        NetworkCapabilities connectivityManagerCapabilities = monitor.connectivityManager.getNetworkCapabilities(candidate);
        // Null capabilities mean the network is gone and count as offline.
        hasInternet = (connectivityManagerCapabilities == null) ? false : connectivityManagerCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
      }
      if(hasInternet) {
        online = true;
        break;
      }
    }

    // Called on every event, even when the result matches the previous report.
    monitor.listener.onConnectivityChanged(online);
  }

  public ConnectivityNetworkMonitor(ConnectivityManager connectivityManager, NetworkMonitor.ConnectivityListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.connectivityManager = connectivityManager;
    this.listener = listener;

    ConnectivityManager.NetworkCallback netCall = new ConnectivityManager.NetworkCallback() {

      @Override
      public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        refreshConnectivity(ConnectivityNetworkMonitor.this, network, true);
      }

      @Override
      public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        refreshConnectivity(ConnectivityNetworkMonitor.this, network, false);
      }
    };

    this.networkCallback = netCall;
    // Capability 12 is NET_CAPABILITY_INTERNET, so only networks that offer internet trigger the
    // callback.
    connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().addCapability(12).build(), netCall);
  }

  @Override
  public void stop() {
    // Passes the same callback object that was registered, which unregistering requires.
    this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
  }

  @Override
  public boolean isConnected() {
    // Queries the current capabilities of each network with no override, returning true at the
    // first one with capability 12 and false when none has it or there are no networks.
    Network[] networks = this.connectivityManager.getAllNetworks();
    Intrinsics.checkNotNullExpressionValue(networks, "connectivityManager.allNetworks");
    boolean hasNetwork = false;
    for(Network network : networks) {
      Intrinsics.checkNotNullExpressionValue(network, "it");
      NetworkCapabilities connectivityManagerCapabilities = this.connectivityManager.getNetworkCapabilities(network);
      if((connectivityManagerCapabilities == null) ? false : connectivityManagerCapabilities.hasCapability(12)) {
        hasNetwork = true;
      } else {
        continue;
      }

      break;
    }
    return hasNetwork;
  }
}
