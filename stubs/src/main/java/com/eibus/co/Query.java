// Stand-in for the bus framework's query type; only named in signatures here.
package com.eibus.co;

public interface Query {
}
