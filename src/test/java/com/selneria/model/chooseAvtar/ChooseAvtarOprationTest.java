/*
 * Exercises the phone-side store of avatars and per-player avatar statuses, with the store opened
 * on the Robolectric application before each test and closed after it. One test walks the avatar
 * table from creation through insert, lookup and delete. The other stores statuses under user "0"
 * and player "0", then moves them to a real user and player.
 */
package com.selneria.model.chooseAvtar;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The avatars and their statuses on the phone */
@RunWith(RobolectricTestRunner.class)
public class ChooseAvtarOprationTest {
	private final ChooseAvtarOpration opration	= new ChooseAvtarOpration();

	@Before
	public void open() {
		opration.openConn(RuntimeEnvironment.getApplication());
	}

	@After
	public void close() {
		opration.closeConn();
	}

	/**
	 * Builds a test avatar with a fixed price of "50"; only id, name and image vary.
	 */
	private static AvtarDTO avtar(String id, String name, byte [] image) {
		AvtarDTO avtar = new AvtarDTO();
		avtar.setId(id);
		avtar.setName(name);
		avtar.setPrice("50");
		avtar.setImage(image);
		return avtar;
	}

	@Test
	public void keepsAvatarsOnThePhone() {
		assertFalse(opration.isAvtarTableExist());
		opration.createAvtarTable();
		assertTrue(opration.isAvtarTableExist());

		opration.insertAvtar(avtar("1", "Knight", new byte[]{1, 2}));
		opration.insertAvtar(avtar("2", "Wizard", new byte[]{3}));
		assertTrue(opration.isAvtarAlreadyExist("Wizard"));
		// Lookup by name ignores case, so "kNIGHT" finds Knight's image; an unknown name gives
		// null.
		assertArrayEquals(new byte[]{1, 2}, opration.getAvtarImageByName("kNIGHT"));
		assertNull(opration.getAvtarImageByName("Dragon"));
		assertFalse(opration.isAvtarAlreadyExist("Dragon"));

		ArrayList<AvtarDTO> avtars = opration.getAvtarData();
		assertEquals(2, avtars.size());
		// Rows come back in insertion order, so index 1 is Wizard.
		assertEquals("2", avtars.get(1).getId());
		assertEquals("Wizard", avtars.get(1).getName());
		assertArrayEquals(new byte[]{3}, avtars.get(1).getImage());

		opration.deleteFromAvtar();
		assertTrue(opration.getAvtarData().isEmpty());
	}

	@Test
	public void tempPlayerStatusesMoveToTheRealPlayer() {
		opration.insertIntoPlayerActarStatus("0", "0", "5", 1);
		opration.insertIntoPlayerActarStatus("0", "0", "7", 2);
		// getStatus gives the stored status; an avatar with no row gives 0, as checked at the end.
		assertEquals(2, opration.getStatus("0", "0", "7"));
		assertEquals(Arrays.asList("5", "7"), opration.getAvtarIds("0", "0"));

		opration.updateplayerAvtarStatusForTempPlayer("12", "34");
		assertEquals(Arrays.asList("5", "7"), opration.getAvtarIds("12", "34"));
		assertEquals(1, opration.getStatus("12", "34", "5"));
		// After the move nothing is left under "0","0".
		assertTrue(opration.getAvtarIds("0", "0").isEmpty());
		assertEquals(0, opration.getStatus("12", "34", "9"));
	}
}
