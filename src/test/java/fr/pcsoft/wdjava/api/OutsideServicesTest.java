package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.net.oauth2.WDOAuth2Parametres;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import standins.StandIns;

/** The outside services' stand-ins, reached at the app's own URLs through HTTPRequete and AuthIdentifie as its procedures call them. */
@RunWith(RobolectricTestRunner.class)
public class OutsideServicesTest
{
	@Before
	public void demarrer() throws Exception
	{
		WDAppManager.setActiviteEnCours(null);
		StandIns.start();
	}

	@Test
	public void licenceServiceRefusesEachOperationWithTheCodeItsCallerReads() throws Exception
	{
		String[][] operacions = {{"SuscripcioActivaDispositivo", "LOG-INC"}, {"AsignarSuscripcionDispositivo", "LOG-INC"},
			{"RegistrarUsuario", "LOG-INC"}, {"RegistrarSuscripcionUsuario", "LOG-INC"}, {"RecuperarPassword", "ERR-USR"}};
		for (String[] op : operacions)
		{
			String soap = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\r\n<soap:Body>\r\n<" + op[0]
				+ ">\r\n<wrkEmail>nuria@example.cat</wrkEmail>\r\n</" + op[0] + ">\r\n</soap:Body>\r\n</soap:Envelope>";
			assertTrue(WDAPIHttp.HTTPRequete("https://ws.example/WEBSERVICES_WEB/awws/WebServices.awws", "", new WDChaineU(""),
				WDAPIChaine.UnicodeVersAnsi(new WDChaineU(soap)), "text/xml", "USER_PLACEHOLDER", "PASSWORD_PLACEHOLDER").getBoolean());
			String cle = op[0] + "Result";
			WDObjet json = WDAPIChaine.extraitChaine(WDAPIChaine.UTF8VersAnsi(WDAPIHttp.HTTPDonneResultat()), 2,
				new WDSerie(new WDObjet[] {new WDChaineU("<" + cle + ">"), new WDChaineU("</" + cle + ">"), new WDChaineU(" et ")}));
			JSONObject reponse = new JSONObject(json.getString());
			assertFalse(reponse.getBoolean("Resultat"));
			assertEquals(op[1], reponse.getString("ErrorCode"));
		}
	}

	@Test
	public void dropboxLinksKeepsAFileAndRefusesTheTokenOnceRevoked()
	{
		WDObjet p = new WDInstance(new WDOAuth2Parametres());
		p.setProp(EWDPropriete.PROP_CLIENTID, "YOUR_DROPBOX_APP_KEY");
		p.setProp(EWDPropriete.PROP_CLIENTSECRET, "YOUR_DROPBOX_APP_SECRET");
		p.setProp(EWDPropriete.PROP_URLAUTH, "https://www.dropbox.com/oauth2/authorize");
		p.setProp(EWDPropriete.PROP_URLTOKEN, "https://api.dropboxapi.com/oauth2/token");
		p.setProp(EWDPropriete.PROP_PARAMETRESSUPPLEMENTAIRES, "force_reapprove=false");
		// the browser follows the sign-in page the app opens
		new Handler(Looper.getMainLooper()).post(() ->
		{
			String page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
			new Thread(() ->
			{
				try
				{
					StandIns.browse(page);
				}
				catch (IOException ignored)
				{
				}
			}).start();
		});
		String jeton = WDAPIOAuth.authIdentifie(p).getProp(EWDPropriete.PROP_VALEUR).getString();
		assertFalse(WDObjet.ErreurDetectee.getBoolean());

		byte[] octets = "CodigoBarras;Unidades\r\n8410000000001;3\r\n".getBytes(StandardCharsets.UTF_8);
		assertEquals(200, fitxer(jeton, "upload", "/Inventario/a.csv", new WDBuffer(octets)));
		assertEquals(200, fitxer(jeton, "download", "/Inventario/a.csv", new WDChaineU("")));
		assertArrayEquals(octets, WDAPIHttp.HTTPDonneResultat(2).getDonneeBinaire());
		assertEquals(409, fitxer(jeton, "download", "/Inventario/b.csv", new WDChaineU("")));

		assertTrue(WDAPIHttp.HTTPRequete("https://api.dropboxapi.com/2/auth/token/revoke", "API-explorer-client",
			new WDChaineU("Authorization: Bearer " + jeton), new WDChaineU(""), "").getBoolean());
		assertEquals(401, fitxer(jeton, "download", "/Inventario/a.csv", new WDChaineU("")));
	}

	/** A content request as the Dropbox procedures send it; its HTTP status. */
	private static int fitxer(String jeton, String operacio, String cami, WDObjet contingut)
	{
		String entete = "Authorization: Bearer " + jeton + "\r\nDropbox-API-Arg: {\"path\": \"" + cami + "\"}"
			+ (operacio.equals("upload") ? "\r\nContent-Type: application/octet-stream" : "");
		assertTrue(WDAPIHttp.HTTPRequete("https://content.dropboxapi.com/2/files/" + operacio, "API-explorer-client",
			new WDChaineU(entete), contingut, "").getBoolean());
		return Integer.parseInt(WDAPIHttp.HTTPDonneResultat(1).getString().split(" ")[1]);
	}
}
