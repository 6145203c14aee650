/*
 * Euclidean distance between two points, with arguments grouped per axis as x1, x2, y1, y2, z1,
 * z2.
 */
package com.velrerel.advancedteleporters.procedures;

public class GetDistanceProcedure {
	public static double execute(double x1, double x2, double y1, double y2, double z1, double z2) {
		return Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(z2 - z1, 2) + Math.pow(y2 - y1, 2));
	}
}
