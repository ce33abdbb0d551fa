/*
 * Turns a date string into a label taken from the project's relative-duration masks.
 * formatDateDifference parses the target and measures its gaps from now, and buildFormatKey picks
 * a label key from those gaps and the past/future direction. formatTemplate swaps the label's unit
 * words for positional placeholders and recomputes the counters for the units it keeps, and
 * StringUtils.format fills in the values. Every counter is an instance field that one helper
 * leaves for the next, and most helpers start with resetCounters, so the call order inside
 * formatDateDifference matters.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.PathUtils;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.util.DateTimeUtil;
import fr.pcsoft.wdjava.core.util.StringUtils;

import java.util.Date;

public class RelativeDateFormatter {
	
	/**
	 * Unit counters. formatDateDifference stores the absolute year difference in mois and the
	 * absolute month difference in annee, and they are passed to StringUtils.format in the order
	 * mois, annee, semaine, jour, heure, minute, seconde.
	 */
	private int mois = 0;
	private int annee = 0;
	private int semaine = 0;
	private int jour = 0;
	private long heure = 0;
	private long minute = 0;
	private long seconde = 0;
	
	/**
	 * Set by formatTemplate to whether the count of the label's leading unit is 2 or more.
	 */
	private boolean pluriel = true;
	/**
	 * True when now compares after the target. It selects between the paired past and future keys
	 * and the rounding branches in computeDayRemainder and computeMonthsDifference.
	 */
	private boolean passe = false;
	/**
	 * Both date objects are created on first use and then refilled with setValeur on later calls.
	 */
	private WDDateHeure dateHeureMaintenant = null;
	private WDDateHeure dateHeureCible = null;
	/**
	 * Duration between target and now, set in formatDateDifference. The hour, minute and second
	 * helpers read only absolute values of its fields.
	 */
	private WDDuree duree = null;
	
	private final static String SEMAINE = decodeChars(prepareChars(""));
	private final static String JOUR = decodeChars(prepareChars(""));
	private final static String HEURE = decodeChars(prepareChars(""));
	private final static String MINUTE = decodeChars(prepareChars(""));
	private final static String SECONDE = decodeChars(prepareChars(""));
	private final static String JOUR_BIS = decodeChars(prepareChars(""));
	private final static String MOIS = decodeChars(prepareChars(""));
	private final static String ANNEE = decodeChars(prepareChars(""));
	private final static String ANNEE_BIS = decodeChars(prepareChars(""));
	
	/**
	 * STR_POS_0 prefixes the fallback message id in getDurationLabel, STR_POS_1 is the marker
	 * replaced after templating, and STR_POS_2 is passed to PathUtils.creerDuree. The others stand
	 * in for unit words in formatTemplate.
	 */
	private final static String STR_POS_0 = decodeChars(prepareChars(""));
	private final static String STR_POS_1 = decodeChars(prepareChars(""));
	private final static String STR_POS_2 = decodeChars(prepareChars(""));
	private final static String STR_POS_3 = decodeChars(prepareChars(""));
	private final static String STR_POS_4 = decodeChars(prepareChars(""));
	private final static String STR_POS_5 = decodeChars(prepareChars(""));
	private final static String STR_POS_6 = decodeChars(prepareChars(""));
	private final static String STR_POS_7 = decodeChars(prepareChars(""));
	private final static String STR_POS_8 = decodeChars(prepareChars(""));
	private final static String STR_POS_9 = decodeChars(prepareChars(""));

	/**
	 * Keys passed to getDurationLabel. buildFormatKey pairs them by direction, e.g. 7 or 15 for a
	 * one-day gap and 10 or 12 under a minute; 11 is a zero gap, and 23 is used only for a
	 * same-day short string.
	 */
	private final static int FORMAT_KEY_1 = 1;
	private final static int FORMAT_KEY_2 = 2;
	private final static int FORMAT_KEY_3 = 3;
	private final static int FORMAT_KEY_4 = 4;
	private final static int FORMAT_KEY_5 = 5;
	private final static int FORMAT_KEY_6 = 6;
	private final static int FORMAT_KEY_7 = 7;
	private final static int FORMAT_KEY_8 = 8;
	private final static int FORMAT_KEY_9 = 9;
	private final static int FORMAT_KEY_10 = 10;
	private final static int FORMAT_KEY_11 = 11;
	private final static int FORMAT_KEY_12 = 12;
	private final static int FORMAT_KEY_13 = 13;
	private final static int FORMAT_KEY_14 = 14;
	private final static int FORMAT_KEY_15 = 15;
	private final static int FORMAT_KEY_16 = 16;
	private final static int FORMAT_KEY_17 = 17;
	private final static int FORMAT_KEY_18 = 18;
	private final static int FORMAT_KEY_19 = 19;
	private final static int FORMAT_KEY_20 = 20;
	private final static int FORMAT_KEY_21 = 21;
	private final static int FORMAT_KEY_22 = 22;
	private final static int FORMAT_KEY_23 = 23;
	private final static int FORMAT_KEY_0 = 0;
	
	/**
	 * Formate l'écart entre la date cible et la date courante avec les masques de durée relative du projet.
	 * 
	 * @param p_sDateCible date cible
	 * @return le texte à afficher, ou la date cible si elle n'est pas valide ou si aucun libellé n'est trouvé
	 */
	public final String formatDateDifference(String p_sDateCible){
		// If the target does not parse, the input string is returned as is.
		String sResultat=p_sDateCible;
		
		if (dateHeureCible==null){
			dateHeureCible=new WDDateHeure(p_sDateCible);
		}
		else{
			dateHeureCible.setValeur(p_sDateCible);
		}
		
		if (dateHeureCible.estValide()){
			if (dateHeureMaintenant==null){
				dateHeureMaintenant=new WDDateHeure(PathUtils.convertirDate(new Date()));
			}
			else{
				dateHeureMaintenant.setValeur(PathUtils.convertirDate(new Date()));
			}
			
			passe=(dateHeureMaintenant.comparer(dateHeureCible)>0);
			
			// jour is the absolute difference of the two getNumeroJour values.
			mois=Math.abs(dateHeureMaintenant.getAnnee()-dateHeureCible.getAnnee());
			final int iJourCible = dateHeureCible.getNumeroJour();
			final int iJourMaintenant = dateHeureMaintenant.getNumeroJour();
			jour=Math.abs(iJourCible-iJourMaintenant);

			// Même jour et chaîne courte : libellé dédié
			if (jour==0 && p_sDateCible.length()<=8){
				sResultat=getDurationLabel(FORMAT_KEY_23);
			}
			else{
				// Calendar months as year*12+month: March 2023 (24279) to January 2024 (24289)
				// gives annee 10.
				annee=Math.abs((dateHeureMaintenant.getMois()+(dateHeureMaintenant.getAnnee()*12))-(dateHeureCible.getMois()+(dateHeureCible.getAnnee()*12)));

				// Ramène chaque date au début de sa semaine avant de compter les semaines
				int i=dateHeureCible.getJourSemaine();
				// The day number minus (weekday - 1), so number 100 on weekday 3 becomes 98, and
				// weekday 1 keeps its number.
				final int iSemaineCible = i!=1?iJourCible-i+1:iJourCible;
				i=dateHeureMaintenant.getJourSemaine();
				final int iSemaineMaintenant = i!=1?iJourMaintenant-i+1:iJourMaintenant;
				// The distance between the two week starts divided by 7: starts 98 and 112 give 2.
				semaine=Math.abs(iSemaineCible-iSemaineMaintenant)/7;
				
				duree=PathUtils.creerDuree(DateTimeUtil.differenceDateHeure(dateHeureCible,dateHeureMaintenant), STR_POS_2);
				
				// Cumulative totals, not components: a getDuree of 90061000 gives seconde 90061,
				// minute 1501 and heure 25.
				seconde=Math.abs(duree.getDuree())/1000;
				minute=seconde/60;
				heure=minute/60;
				final String sLibelle = buildFormatKey();
				// With an empty label, the raw input string stays the result.
				if (StringUtils.isEmpty(sLibelle)==false){
					// formatTemplate also resets and recomputes the counters, so the values
					// formatted below are the ones it leaves, not the raw gaps above.
					sResultat=formatTemplate(sLibelle);
					String sPluriel="";
					if (sResultat.indexOf(STR_POS_1)>0){
						if (pluriel==false){
							sPluriel="";
						}
						sResultat=StringUtils.replace(sResultat, STR_POS_1, sPluriel);
					}
					
					// The argument order fixes which placeholder receives which counter, so it
					// must match the placeholders that formatTemplate writes.
					sResultat=StringUtils.format(sResultat, new String[]{
							String.valueOf(mois),
							String.valueOf(annee),
							String.valueOf(semaine),
							String.valueOf(jour),
							String.valueOf(heure),
							String.valueOf(minute),
							String.valueOf(seconde)
					});
				}
			}
		}
	
		return sResultat;
	}
	
	// Range l'écart en mois dans annee et renvoie le reste en jours
	private final int computeDayRemainder(){
		// With no month gap, the result is just the day-of-month difference. Otherwise one month
		// is taken off and added back only if the later date's day has reached the earlier date's
		// day, with the shortfall counted in days.
		int iResultat=0;
		int iDiffMois=Math.abs((dateHeureMaintenant.getMois()+(dateHeureMaintenant.getAnnee()*12))-(dateHeureCible.getMois()+(dateHeureCible.getAnnee()*12))); //x mois
		if (iDiffMois==0){
			annee=iDiffMois;
			iResultat=Math.abs(dateHeureMaintenant.getJour()-dateHeureCible.getJour()); //xx jours
		}
		else{
			iDiffMois--;
			
			if (passe){
				// Past target in an unfinished month: annee keeps the reduced count, and the days
				// are |target day - getDay() of the target month's end from creerDateFinMois| plus
				// today's day of month.
				if (dateHeureMaintenant.getJour()<dateHeureCible.getJour()){
					annee=iDiffMois;
					iResultat=Math.abs(dateHeureCible.getJour()-DateTimeUtil.creerDateFinMois(dateHeureCible.getAnnee(),dateHeureCible.getMois()).getDay())+dateHeureMaintenant.getJour();
				}
				else if (dateHeureCible.getJour()==dateHeureMaintenant.getJour()){
					// The same day of month means exactly iDiffMois+1 months and 0 remaining days.
					annee=iDiffMois+1;
				}
				else{
					annee=(1+iDiffMois); //x mois
					iResultat=Math.abs(dateHeureCible.getJour()-dateHeureMaintenant.getJour());
				}
			}
			else{
				// Future target mirrors the past case, using the end of the current month and the
				// target's day.
				if (dateHeureMaintenant.getJour()>dateHeureCible.getJour()){
					annee=iDiffMois;
					iResultat=Math.abs(dateHeureMaintenant.getJour()-DateTimeUtil.creerDateFinMois(dateHeureMaintenant.getAnnee(),dateHeureMaintenant.getMois()).getDay())+dateHeureCible.getJour();
				}
				else if (dateHeureMaintenant.getJour()==dateHeureCible.getJour()){
					annee=iDiffMois+1;
				}
				else{
					annee=(1+iDiffMois); //x mois
					iResultat=Math.abs(dateHeureCible.getJour()-dateHeureMaintenant.getJour());
				}
			}
		}
		return iResultat;
	}
	
	private final String buildFormatKey(){
		// Tests run from smallest to largest unit and the first match wins. A day gap of exactly 1
		// wins over any hour count, and the week, month and year tests apply only once the gap is
		// 24 hours or more. For example, a past target 3 hours away with jour 0 gives key 8.
		int iCleForLibelle=FORMAT_KEY_1;
		if (jour==1){
			iCleForLibelle=passe?FORMAT_KEY_7:FORMAT_KEY_15;
		}
		else if (seconde==0){
			iCleForLibelle=FORMAT_KEY_11;
		}
		else if (seconde<60){
			iCleForLibelle=passe?FORMAT_KEY_10:FORMAT_KEY_12;
		}
		else if (minute<60){
			iCleForLibelle=passe?FORMAT_KEY_9:FORMAT_KEY_13;
		}
		else if (heure<24){
			iCleForLibelle=passe?FORMAT_KEY_8:FORMAT_KEY_14;
		}
		else if (jour>1 && semaine==0){
			iCleForLibelle=passe?FORMAT_KEY_6:FORMAT_KEY_16;
		}
		else if (semaine==1){
			iCleForLibelle=passe?FORMAT_KEY_5:FORMAT_KEY_17;
		}
		else if (semaine>1 && annee==0){
			iCleForLibelle=passe?FORMAT_KEY_4:FORMAT_KEY_18;
		}
		else if (annee==1){
			iCleForLibelle=passe?FORMAT_KEY_3:FORMAT_KEY_19;
		}
		else if (annee>1 && mois==0){
			iCleForLibelle=passe?FORMAT_KEY_2:FORMAT_KEY_20;
		}
		else if (mois==1){
			iCleForLibelle=passe?FORMAT_KEY_1:FORMAT_KEY_21;
		}
		else{
			iCleForLibelle=passe?FORMAT_KEY_0:FORMAT_KEY_22;
		}
		return getDurationLabel(iCleForLibelle);
	}
	
	private final String formatTemplate(String p_sLabel){
		// Takes the largest unit word present and replaces it, plus at most the next smaller one,
		// with placeholders. It then recomputes the counters so the larger count and the smaller
		// remainder agree; the year, month and week branches do this only when the smaller unit is
		// also present. pluriel follows the count of the leading unit.
		String sLabel=p_sLabel;
		if (sLabel.indexOf(ANNEE)>=0 || sLabel.indexOf(ANNEE_BIS)>=0){
			sLabel=StringUtils.replace(sLabel, ANNEE, STR_POS_8);
			sLabel=StringUtils.replace(sLabel, ANNEE_BIS, STR_POS_8);
			if (sLabel.indexOf(MOIS)>=0){
				sLabel=StringUtils.replace(sLabel, MOIS, STR_POS_4);
				// Years with months: the counters become whole years in mois and leftover months
				// in annee, with weeks and days only when no whole year remains.
				splitWeeksAndDays();
			}
			pluriel=mois>=2;
		}
		else if (sLabel.indexOf(MOIS)>=0){
			sLabel=StringUtils.replace(sLabel, MOIS, STR_POS_4);
			if (sLabel.indexOf(SEMAINE)>=0){
				sLabel=StringUtils.replace(sLabel, SEMAINE, STR_POS_9);
				// Months with weeks: the days left after whole months are split into weeks and
				// days.
				applyDayDifference();
			}
			pluriel=annee>=2;
		}
		else if (sLabel.indexOf(SEMAINE)>=0){
			sLabel=StringUtils.replace(sLabel, SEMAINE, STR_POS_9);
			if (sLabel.indexOf(JOUR)>=0 || sLabel.indexOf(JOUR_BIS)>=0){
				sLabel=StringUtils.replace(sLabel, JOUR, STR_POS_5);
				sLabel=StringUtils.replace(sLabel, JOUR_BIS, STR_POS_5);
				// Weeks with days: 17 days becomes 2 weeks and 3 days.
				setWeeksFromDays();
			}
			pluriel=semaine>=2;
		}
		else if (sLabel.indexOf(JOUR)>=0 || sLabel.indexOf(JOUR_BIS)>=0){
			sLabel=StringUtils.replace(sLabel,JOUR, STR_POS_5);
			sLabel=StringUtils.replace(sLabel,JOUR_BIS, STR_POS_5);
			if (sLabel.indexOf(HEURE)>=0){
				sLabel=StringUtils.replace(sLabel, HEURE, STR_POS_3);
			}
			// Runs even without an hour word. It keeps jour and takes heure from the duration's
			// hour field.
			setHoursFromDuration();
			pluriel=jour>=2;
		}
		else if (sLabel.indexOf(HEURE)>=0){
			sLabel=StringUtils.replace(sLabel, HEURE, STR_POS_3);
			if (sLabel.indexOf(MINUTE)>=0){
				sLabel=StringUtils.replace(sLabel, MINUTE, STR_POS_7);
			}
			// heure absorbs whole days, so 1 day 3 h 20 min gives heure 27 and minute 20.
			setHoursAndMinutes();
			pluriel=heure>=2;
		}
		else if (sLabel.indexOf(MINUTE)>=0){
			sLabel=StringUtils.replace(sLabel, MINUTE, STR_POS_7);
			if (sLabel.indexOf(SECONDE)>=0){
				sLabel=StringUtils.replace(sLabel, SECONDE, STR_POS_6);
			}
			// minute absorbs days and hours, so 1 day 2 h 5 min gives 1565.
			setMinutesAndSeconds();
			pluriel=minute>=2;
		}
		else if (sLabel.indexOf(SECONDE)>=0){
			sLabel=StringUtils.replace(sLabel, SECONDE, STR_POS_6);
			setMinutesAndSeconds();
			pluriel=seconde>=2;
		}
		else{
			// With no unit word, the minute and second counters are still set and plurality
			// follows the seconds.
			setMinutesAndSeconds();
			pluriel=seconde>=2;
		}
		return sLabel;
	}
	
	private final int computeMonthsDifference(){
		// Reads the year gap left in mois and resets everything, then stores whole years in mois
		// and leftover months in annee. The year count drops by one when the anniversary has not
		// been reached, and if no whole year remains, computeDayRemainder supplies the months and
		// days.
		int iResultat=0;
		final int piMois=mois;
		resetCounters();

		if (piMois==0){
			iResultat=computeDayRemainder();
			mois=0;
		}
		else{
			if (passe){
				if ((dateHeureCible.getMois()==dateHeureMaintenant.getMois() && dateHeureCible.getJour()<=dateHeureMaintenant.getJour()) || dateHeureCible.getMois()<dateHeureMaintenant.getMois()){
					mois=(piMois);
					// Anniversary reached: the leftover months are the plain month difference,
					// e.g. March to July gives 4.
					annee=Math.abs(dateHeureCible.getMois()-dateHeureMaintenant.getMois());
				}
				else{
					mois=(piMois-1);
					if (mois==0){
						iResultat=computeDayRemainder();
					}
					else{
						// Leftover months across the year boundary: a November target with now in
						// February gives 12-11+1+1 = 3.
						annee=12-dateHeureCible.getMois()+1+Math.abs(1-dateHeureMaintenant.getMois());
					}
				}
			}
			else{
				if ((dateHeureCible.getMois()==dateHeureMaintenant.getMois() && dateHeureCible.getJour()>=dateHeureMaintenant.getJour()) || dateHeureCible.getMois()>dateHeureMaintenant.getMois()){
					mois=(piMois);
					annee=Math.abs(dateHeureCible.getMois()-dateHeureMaintenant.getMois());
				}
				else{
					mois=(piMois-1);
					if (mois==0){
						iResultat=computeDayRemainder();
					}
					else{
						// Future mirror: now in November with a February target gives 2+|11-12| =
						// 3.
						annee=dateHeureCible.getMois()+Math.abs(dateHeureMaintenant.getMois()-12);
					}
				}
			}
		}
		return iResultat;
	}
	
	private final void splitWeeksAndDays(){
		// computeMonthsDifference reads the year count in mois
		final int piMois=mois;
		resetCounters();
		mois=piMois;
		
		// When no whole year remains, the returned day remainder is split into weeks and days;
		// otherwise semaine and jour stay 0.
		final int iDayDiff=computeMonthsDifference();

		if (mois==0){
			semaine=iDayDiff/7;
			jour=iDayDiff-(semaine*7);
		}
	}
	
	private final void applyDayDifference(){
		resetCounters();
		
		// computeDayRemainder refills annee with whole months and returns the days left over, so
		// 10 days becomes 1 week and 3 days.
		final int iDayDiff=computeDayRemainder();

		semaine=iDayDiff/7;
		jour=iDayDiff-(semaine*7);
	}
	
	private final void setWeeksFromDays(){
		// jour is saved first because resetCounters zeroes it.
		final int piDay=jour;
		resetCounters();
		semaine=(piDay/7);
		jour=(piDay-(semaine*7));
	}

	private final void setHoursFromDuration(){
		final int piDay=jour;
		resetCounters();
		jour=piDay;
		// The hour field of the duration, not the cumulative hour total computed in
		// formatDateDifference.
		heure=Math.abs(duree.getHeures());
	}

	private final void setHoursAndMinutes(){
		resetCounters();
		heure=Math.abs(duree.getHeures())+(Math.abs(duree.getJours())*24);
		minute=Math.abs(duree.getMinutes());
	}

	private final void setMinutesAndSeconds(){
		resetCounters();
		minute=Math.abs(duree.getMinutes())+((Math.abs(duree.getJours())*24)+Math.abs(duree.getHeures()))*60;
		seconde=Math.abs(duree.getSecondes());
	}
	
	private final void resetCounters(){
		// pluriel, passe and the date objects are left unchanged.
		mois=0;
		annee=0;
		semaine=0;
		jour=0;
		heure=0;
		minute=0;
		seconde=0;
	}

	static private char[] prepareChars(String p_sMessage){
		// Only a one-character input is altered, by XOR with a fixed constant. Other inputs come
		// back as their plain char array.
		final char[] message=p_sMessage.toCharArray();
		if (message.length == 1){
			message[0]^=0x75;
			return message;
		}
		return message;
	}

	static private String decodeChars(char[] input){
		// XORs each char in place with a key that repeats every five positions, then returns the
		// interned string.
		for(int i=0,j=input.length;j>i;++i){
			switch(i%5){
				case 0:input[i]^='5';break;
				case 1:input[i]^='?';break;
				case 2:input[i]^='B';break;
				case 3:input[i]^='d';break;
				default:input[i]^='u';break;
			}
		}
		return new String(input).intern();
		
	}

	// Masque défini dans le projet, sinon message par défaut
	public String getDurationLabel(int key){
		String sLabel=WDProjet.getInstance().getFormatMasqueDureeRelative(key);
		if (sLabel==null){
			// The fallback message id is STR_POS_0 followed by the key in decimal, so key 8
			// appends "8".
			sLabel = ErrorMessages.getMessage(STR_POS_0 + key);
		}
		return sLabel;
	}

}
