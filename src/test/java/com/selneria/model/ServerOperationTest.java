/*
 * Checks the app's server calls end to end. Each test starts the in-memory app server on a free
 * port and routes HTTP through it as a proxy. It then makes one call and compares either the
 * parsed catalogue or the single parameter map the server recorded. stopServer undoes both the
 * server and the proxy properties, so no test leaks into the next.
 */
package com.selneria.model;

import static org.junit.Assert.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;
import com.selneria.model.chooseAvtar.AvtarDTO;
import com.selneria.model.chooseAvtar.AvtarServerOperation;
import com.selneria.model.chooseAvtar.ChooseAvtarOpration;
import com.selneria.model.coinsdistribution.CoinsDistributionServerOperation;
import com.selneria.utils.CommonUtils;

/** The calls to the app server, against its stand-in */
@RunWith(RobolectricTestRunner.class)
public class ServerOperationTest {
	private AppServer server	= null;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port; the catalogue file is read on every
		// getAvatars request, and the tests expect three valid lines with 2,Wizard,50 second.
		server = new AppServer(0, Path.of("stubs/avatars.csv"));
		// As an HTTP proxy the server receives requests for any host, so the app's server address
		// needs no change; the real port is known only after start.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	@After
	public void stopServer() {
		server.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private Map<String, String> onlySaved() {
		// Fails unless exactly one save reached the server, catching repeated or lost requests,
		// then returns that request's parameters including action.
		assertEquals(1, server.saved.size());
		return server.saved.get(0);
	}

	@Test
	public void getsTheAvatarCatalogue() {
		ArrayList<AvtarDTO> avtars = new ChooseAvtarOpration().getAvtar();
		assertEquals(3, avtars.size());
		assertEquals("2", avtars.get(1).getId());
		assertEquals("Wizard", avtars.get(1).getName());
		assertEquals("50", avtars.get(1).getPrice());
	}

	@Test
	public void unreachableServerGivesNoAvatars() {
		// Stopping first makes the connection fail, and getAvtar must then answer null rather than
		// an empty list.
		server.stop();
		assertNull(new ChooseAvtarOpration().getAvtar());
	}

	@Test
	public void savesAnAvatarStatus() {
		new AvtarServerOperation().saveAvtarOperationOnserver("12", "34", "5", 1);
		// Map equality ignores order; the int status 1 arrives as the text "1".
		assertEquals(Map.of("action", "SaveStatusOfAvatar", "userId", "12", "playerId", "34", "avatarId", "5", "status", "1"), onlySaved());
	}

	@Test
	public void savesAPlayersAvatars() {
		new AvtarServerOperation().saveAvtar("12", "34", "5,7");
		assertEquals(Map.of("action", "saveAvatars", "userId", "12", "playerId", "34", "avatarIds", "5,7"), onlySaved());
	}

	@Test
	public void savesUserAndPlayerCoins() {
		new CoinsDistributionServerOperation().updateCoinsOnServerForUserAndPlayer("12", "34", 100, 40);
		assertEquals(Map.of("action", "saveCoinsForPlayerAndUser", "user_id", "12", "userCoins", "100",
				"player_id", "34", "playerCoins", "40", "appId", CommonUtils.APP_ID), onlySaved());
	}

	@Test
	public void savesCoinsAndABoughtItem() {
		new CoinsDistributionServerOperation().saveCoinsAndItemStatus(9, "12", 100, "34", 40);
		assertEquals(Map.of("action", "saveCoinsAndItemStatus", "itemId", "9", "userId", "12", "userCoins", "100",
				"playerId", "34", "playerCoins", "40", "appId", CommonUtils.APP_ID), onlySaved());
	}
}
