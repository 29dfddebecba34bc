/*
 * Holds a fixed, hard-coded list of banks, each built from a name, an eight-character code and a
 * three-digit code. The list is filled entirely in the constructor and handed out by getAllBanks.
 * Nothing here sorts, searches or changes it afterwards, so the order of the add calls is the
 * order callers see.
 */
package kz.landavo.starbanking.data.model.entity.bank_model;

import java.util.ArrayList;

public class BankService {

    /**
     * Each constructor call builds a fresh list, so separate instances never share one.
     */
    private ArrayList<BankModel> banks;


    public BankService() {
        banks = new ArrayList<>();
        // A placeholder sits at index 0, with NONE in place of both codes. Any lookup by position
        // must allow for it: the first real bank is at index 1, and removing this entry shifts
        // every later index down by one.
        banks.add(new BankModel("No found", "NONE", "NONE"));
        // Every entry from here on passes the name, then the eight-character code, then the
        // three-digit code, all as strings.
        banks.add(new BankModel("АО Банк ЦентрКредит", "KCJBKZKX", "856"));
        banks.add(new BankModel("АО КАЗПОЧТА", "KPSTKZKA", "563"));
        banks.add(new BankModel("АО Народный Банк Казахстана", "HSBKKZKX", "601"));
        banks.add(new BankModel("АО KASPI BANK", "CASPKZKA", "722"));
        banks.add(new BankModel("АО AsiaCredit Bank (АзияКредит Банк)", "LARIKZKA", "774"));
        banks.add(new BankModel("АО Capital Bank Kazakhstan", "TBKBKZKA", "781"));
        banks.add(new BankModel("Акционерное общество Банк Bank RBK", "KINCKZKA", "821"));
        banks.add(new BankModel("АО Ситибанк Казахстан", "CITIKZKA", "832"));
        banks.add(new BankModel("АО ДБ КАЗАХСТАН-ЗИРААТ ИНТЕРНЕШНЛ БАНК", "KZIBKZKA", "885"));
        banks.add(new BankModel("ДБ АО Банк Хоум Кредит", "INLMKZKA", "886"));
        banks.add(new BankModel("АО Qazaq Banki", "SENIKZKA", "549"));
        banks.add(new BankModel("АО ДБ БАНК КИТАЯ В КАЗАХСТАНЕ", "BKCHKZKA", "913"));
        banks.add(new BankModel("ДБ АО Сбербанк", "SABRKZKA", "914"));
        banks.add(new BankModel("АО Казинвестбанк", "KAZSKZKA", "920"));
        banks.add(new BankModel("АО Банк ЭкспоКредит", "ABNAKZKX", "922"));
        banks.add(new BankModel("АО КАЗКОММЕРЦБАНК", "KZKOKZKX", "926"));
        banks.add(new BankModel("АО Торгово-промышленный Банк Китая в г. Алматы", "ICBKKZKX", "930"));
        banks.add(new BankModel("АО ЭКСИМБАНК КАЗАХСТАН", "EXKAKZKA", "942"));
        banks.add(new BankModel("АО ДОЧЕРНИЙ БАНК АЛЬФА-БАНК", "ALFAKZKA", "947"));
        banks.add(new BankModel("АО Евразийский Банк", "EURIKZKA", "948"));
        banks.add(new BankModel("АО Altyn Bank (ДБ АО Народный Банк Казахстана)", "ATYNKZKA", "949"));
        // Entries are ordered neither by name nor by code; 826 here follows 949 above, so a search
        // by code cannot rely on sorted order.
        banks.add(new BankModel("АО АТФБанк", "ALMNKZKA", "826"));
        banks.add(new BankModel("АО Delta Bank", "NFBAKZ23", "639"));
        banks.add(new BankModel("АО Tengri Bank", "TNGRKZKX", "620"));
        banks.add(new BankModel("АО Заман-Банк", "ZAJSKZ22", "896"));
        banks.add(new BankModel("АО ForteBank", "IRTYKZKA", "965"));
        banks.add(new BankModel("АО Цеснабанк", "TSESKZKA", "998"));
        banks.add(new BankModel("АО ЦЕНТРАЛЬНЫЙ ДЕПОЗИТАРИЙ ЦЕННЫХ БУМАГ", "CEDUKZKA", "766"));
        banks.add(new BankModel("АО Казахстанская фондовая биржа", "KICEKZKX", "927"));
        banks.add(new BankModel("г.Москва Межгосударственный Банк", "INEARUMM", "550"));
        banks.add(new BankModel("АО ДБ Национальный Банк Пакистана в Казахстане", "NBPAKZKA", "553"));
        // The three-digit code is kept as a String, so leading zeros survive, as in 070 here and
        // 009 below; parsing it as an int would give 70.
        banks.add(new BankModel("РГУ Комитет казначейства Министерства финансов РК", "KKMFKZ2A", "070"));
        banks.add(new BankModel("АО Банк Развития Казахстана", "DVKAKZKA", "907"));
        banks.add(new BankModel("АО Жилстройсбербанк Казахстана", "HCSKKZKA", "972"));
        banks.add(new BankModel("АО Нурбанк", "NURSKZKX", "849"));
        banks.add(new BankModel("ЕВРАЗИЙСКИЙ БАНК РАЗВИТИЯ", "EABRKZKA", "700"));
        banks.add(new BankModel("АО Банк Астаны", "ASFBKZKA", "450"));
        banks.add(new BankModel("Республиканское Государств Учреждение  Национальный Банк РК", "NBRKKZKX", "125"));
        banks.add(new BankModel("АО Шинхан Банк Казахстан", "SHBKKZKA", "435"));
        banks.add(new BankModel("ДО АО Банк ВТБ (Казахстан)", "VTBAKZKZ", "432"));
        banks.add(new BankModel("АО Исламский Банк Al Hilal", "HLALKZKZ", "246"));
        banks.add(new BankModel("АО Банк Kassa Nova", "KSNVKZKA", "551"));
        banks.add(new BankModel("НАО Гос.корпорация Правительство для граждан", "GCVPKZ2A", "009"));
        banks.add(new BankModel("Банк-кастодиан АО ЕНПФ", "NBPFKZKX", "147"));
        banks.add(new BankModel("Банк Национальный Клиринговый Центр (АО) г. Москва", "NCCBRUMM", "660"));
    }

    /**
     * Returns the internal list itself rather than a copy, so any add, remove or reorder by a
     * caller changes what later calls on this instance return.
     */
    public ArrayList<BankModel> getAllBanks() {
        return banks;
    }
}
