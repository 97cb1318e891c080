// Stand-in for the business object layer's synchronization action type; only named in signatures here.
package com.garrarix.b3.boi1.dt;

public class SynchronizationActionType {
}
