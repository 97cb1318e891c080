// Stand-in for the business object layer's IUserSession type; only named in signatures here.
package com.garrarix.b3.boi1;

public interface IUserSession {
}
