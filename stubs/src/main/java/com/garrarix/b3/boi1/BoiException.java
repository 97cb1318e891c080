// Stand-in for the business object layer's exception; only named in signatures here.
package com.garrarix.b3.boi1;

public class BoiException extends Exception {
}
