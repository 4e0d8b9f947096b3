// Stand-in for the bundled ad SDK (not served by any registry): a socket task's state.
package com.torvolia.expressad.socket;

public enum SocketTaskState { READY, RUNNING, FINISHED }
