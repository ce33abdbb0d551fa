package fr.pcsoft.wdjava.core.util;

/** Public holidays. The application declares none, so no day is one. */
final class HolidayChecker
{
	private HolidayChecker()
	{
	}

	static boolean isHoliday(PackedDate date)
	{
		return false;
	}
}
