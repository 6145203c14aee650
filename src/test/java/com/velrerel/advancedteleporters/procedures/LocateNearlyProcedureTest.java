/*
 * Checks LocateNearlyProcedure and GetDistanceProcedure on hand-made lists, written in the
 * unquoted JSON that JsonParser accepts.
 */
package com.velrerel.advancedteleporters.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;

class LocateNearlyProcedureTest {
	@Test
	void theNearestOtherEntryWinsAndZeroDistanceIsSkipped() {
		JsonArray doors = JsonParser.parseString("[{x:10,y:0,z:0,dim:a},{x:0,y:0,z:0,dim:a},{x:0,y:3,z:4,dim:a},{x:0,y:0,z:0,dim:b},{x:0,y:0,z:20,dim:a}]").getAsJsonArray();
		// From 0, 0, 0, the two entries at distance zero are expected to be skipped, and entry 2
		// at distance 5 beats those at 10 and 20.
		assertEquals(doors.get(2), LocateNearlyProcedure.execute(0, 0, 0, doors));
	}

	@Test
	void anUnknownPositionOrNoOtherEntryGivesIdZero() {
		JsonArray doors = JsonParser.parseString("[{x:0,y:0,z:0,dim:a},{x:0,y:0,z:0,dim:b}]").getAsJsonArray();
		assertEquals("{\"id\":0}", LocateNearlyProcedure.execute(5, 5, 5, doors).toString());
		assertEquals("{\"id\":0}", LocateNearlyProcedure.execute(0, 0, 0, doors).toString());
	}

	@Test
	void distancePairsEachAxis() {
		// The arguments pair by axis: (1,4), (2,6), (3,3) give 3, 4 and 0, so the distance is
		// √(9+16) = 5.
		assertEquals(5, GetDistanceProcedure.execute(1, 4, 2, 6, 3, 3));
	}
}
