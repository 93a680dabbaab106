/*
 * Looks up the private registration server through RMI naming and checks that both calls reach it
 * and come back as exceptions carrying its refusal.
 */
package net.telvaza.gamecommerce.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.rmi.Naming;
import java.util.Date;

import org.junit.Test;

import net.telvaza.gamecommerce.shared.RegistrationDetails;
import net.telvaza.gamecommerce.shared.UnknownConfigurationDetails;

public class PrivateRegistrationServerTest {
	@Test
	public void bothCallsReachTheServerAndBringBackItsRefusal() throws Exception {
		StandInServers.start();
		Object found = Naming.lookup("//northwind.example/" + StandInServers.PRIVATE_REGISTRATION);
		// The lookup must yield the stub class, so the calls below cross RMI instead of reaching a
		// local object.
		assertTrue(found instanceof PrivateRegistrationServerImpl_Stub);
		PrivateRegistrationServer server = (PrivateRegistrationServer) found;
		try {
			server.createRegistration(new RegistrationDetails("Test Game", "Ann", "1 High St", "ann@mail.example", "KEY"), "first", "second", new Date(), new UnknownConfigurationDetails());
			// fail throws an AssertionError, which is not an Exception, so the catch below cannot
			// swallow it.
			fail("registration created");
		} catch (Exception e) {
			assertEquals(StandInServers.REFUSAL, e.getMessage());
		}
		try {
			server.lookupProduct("Test Game");
			fail("product found");
		} catch (Exception e) {
			assertEquals(StandInServers.REFUSAL, e.getMessage());
		}
	}
}
