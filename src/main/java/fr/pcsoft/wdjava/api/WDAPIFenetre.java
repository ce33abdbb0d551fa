package fr.pcsoft.wdjava.api;

public class WDAPIFenetre
{
}
