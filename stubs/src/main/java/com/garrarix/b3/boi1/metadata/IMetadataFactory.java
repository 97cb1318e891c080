// Stand-in for the business object layer's metadata factory; only named in signatures here.
package com.garrarix.b3.boi1.metadata;

public interface IMetadataFactory {
}
