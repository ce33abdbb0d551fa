-- The application's analysis: the data files and their items, as the SQLite script that creates them.
-- Read by the data layer (WDHF_Manager); each CREATE TABLE is a data file, each CREATE INDEX a key.
CREATE TABLE "inventario"( "IDinventario" INTEGER PRIMARY KEY AUTOINCREMENT, "CodigoProducto" VARCHAR(20)  COLLATE NOCASE , "CodigoBarras" VARCHAR(20)  COLLATE NOCASE , "Titulo" VARCHAR(55), "Unidades" REAL, "Precio" REAL, "Importe" REAL, "Ubicacion" VARCHAR(30), "Proveedor" VARCHAR(50), "Propiedad1" VARCHAR(15), "Propiedad2" VARCHAR(15), "Observaciones" TEXT, "Fecha" DATE, "Hora" TIME );
CREATE INDEX WDIDX14404989712 ON "inventario" ( "CodigoProducto" );
CREATE INDEX WDIDX14404989713 ON "inventario" ( "CodigoBarras" );
CREATE TABLE "inventarios_index"( "IDinventarios_index" INTEGER PRIMARY KEY AUTOINCREMENT, "nombre" VARCHAR(50) COLLATE NOCASE );
CREATE INDEX WDIDX_inventarios_index_nombre ON "inventarios_index" ( "nombre" );
