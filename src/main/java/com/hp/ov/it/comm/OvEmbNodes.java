/*
 * Read-only view of a node set: a cluster flag, a cluster name and a node Vector.
 */
package com.hp.ov.it.comm;

import java.util.Vector;

public interface OvEmbNodes
{
	boolean isCluster();
	String getClusterName();
	Vector getNodeVector();
}
