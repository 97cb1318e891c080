// Stand-in for the business object layer's iterator over business objects; only named in signatures here.
package com.garrarix.b3.boi1;

public interface Iterator {
}
