// Stand-in for the business object layer's IExceptionDescriptor type; only named in signatures here.
package com.garrarix.b3.boi1;

public interface IExceptionDescriptor {
}
