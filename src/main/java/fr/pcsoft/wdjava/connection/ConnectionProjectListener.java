package fr.pcsoft.wdjava.connection;

import fr.pcsoft.wdjava.core.application.WDProjet;

/** Closes every open connection when the project ends. */
class ConnectionProjectListener implements WDProjet.EcouteurProjet
{
	@Override
	public void finProjet()
	{
		ConnectionManager.closeAll();
	}
}
