// Stand-in for the bus framework's listener for incoming messages.
package com.eibus.parse;

import com.eibus.co.BusDoc;

public interface BusDocListener {

	void onReceive(BusDoc busdoc);
}
