package unnamed;

/** Uploads the QR codes ActivityQR publishes (post/share.py/qr_7_2; PSOUDataManager.promoService). */
public class PromoService extends NeighborService {
}
