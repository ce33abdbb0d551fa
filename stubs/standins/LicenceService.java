/*
 * Stand-in for the licence web service (https://ws.example/WEBSERVICES_WEB/awws/WebServices.awws), served on this
 * machine by StandIns. It always refuses: each SOAP operation gets the reply element <OperationResult> holding JSON
 * with Resultat false and a code its caller treats as a refusal: ERR-USR (unknown user) for RecuperarPassword,
 * LOG-INC (wrong user or password) for every other operation. No input or setting makes it accept.
 */
package standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class LicenceService implements HttpHandler
{
	private static final Pattern OPERATION = Pattern.compile("<soap:Body>\\s*<(\\w+)");

	@Override
	public void handle(HttpExchange ex) throws IOException
	{
		Matcher m = OPERATION.matcher(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
		String operation = m.find() ? m.group(1) : "";
		String code = operation.equals("RecuperarPassword") ? "ERR-USR" : "LOG-INC";
		String reponse = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n"
			+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><" + operation + "Response><"
			+ operation + "Result>{\"Resultat\": false, \"ErrorCode\": \"" + code + "\", \"ErrorMessage\": \"Refused\"}</"
			+ operation + "Result></" + operation + "Response></soap:Body></soap:Envelope>";
		StandIns.repondre(ex, 200, "text/xml; charset=utf-8", reponse.getBytes(StandardCharsets.UTF_8));
	}
}
