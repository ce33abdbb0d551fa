package a.a.a.h.a.a;

// Marker type for the package-visible constructor of ModuleSizeComparator
class ModuleSizeComparatorAccess {}
