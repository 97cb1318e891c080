// Stand-in for the business object layer's mark of a business element that belongs to a business object.
package com.garrarix.b3impl.boi1;

public interface IBusinessElementAdapter {
}
