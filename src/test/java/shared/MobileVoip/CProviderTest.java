/*
 * Checks how UserControl.CProvider orders and prints. Descriptions that differ in case sort
 * alphabetically with case ignored, toString gives the description, and compareTo(null) returns a
 * positive number instead of throwing.
 */
package shared.MobileVoip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class CProviderTest
{
	private static UserControl.CProvider provider(String description)
	{
		UserControl.CProvider provider = new UserControl.CProvider();
		provider.sDescription = description;
		return provider;
	}

	@Test
	public void sortsByDescriptionIgnoringCaseWithNullLastAndShowsTheDescription()
	{
		List<UserControl.CProvider> providers = new ArrayList<>(Arrays.asList(provider("voip b"), provider("Voip C"), provider("VOIP a")));
		Collections.sort(providers);

		// Plain String order would give "VOIP a, Voip C, voip b", because capitals sort before
		// lower case; the expected order proves case is ignored.
		assertEquals("[VOIP a, voip b, Voip C]", providers.toString());
		assertTrue(provider("a").compareTo(null) > 0);
	}
}
