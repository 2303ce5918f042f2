// Replacement for the app's backend (a stand-in): catalogues (countries, states, zip codes, CURP registry, banks, documents).
const { define, ok, fail, data } = require('./lib');

const countries = data('countries.json');
const states = data('states.json');
const MEXICO = '484';

define('catalogCountry', () => ok(countries));
define('catalogState', () => ok(states.map(({ stateId, name }) => ({ stateId, name }))));

define('findZipCode', ({ zipCode }) => {
  const zip = data('zipcodes.json')[String(zipCode || '').trim()];
  if (!zip) return fail('ZIP_CODE_NOT_FOUND', 'No encontramos ese código postal');
  const state = states.find((s) => s.stateId === zip.stateId);
  return ok({ zipCode: String(zipCode).trim(), ...zip, stateName: state.name, countryId: MEXICO, countryName: 'México' });
});

// CURP: 18 characters whose last one is a check digit over the first 17.
const CURP_CHARS = '0123456789ABCDEFGHIJKLMNÑOPQRSTUVWXYZ';
function isValidCurp(curp) {
  if (!/^[A-Z]{4}\d{6}[HM][A-Z]{5}[0-9A-Z]\d$/.test(curp)) return false;
  const sum = [...curp.slice(0, 17)].reduce((acc, ch, i) => acc + CURP_CHARS.indexOf(ch) * (18 - i), 0);
  return String((10 - (sum % 10)) % 10) === curp[17];
}

/** Reads a CURP in the population registry (data/curp-registry.json stands in for it). */
define('validateCurp', ({ curp }) => {
  curp = String(curp || '').trim().toUpperCase();
  if (!isValidCurp(curp)) return fail('INVALID_CURP', 'El CURP no es válido');
  const person = data('curp-registry.json')[curp];
  if (!person) return fail('CURP_NOT_FOUND', 'No encontramos tu CURP, captura tus datos');
  const [yy, mm, dd] = [curp.slice(4, 6), curp.slice(6, 8), curp.slice(8, 10)];
  const century = /\d/.test(curp[16]) ? '19' : '20';
  const state = states.find((s) => s.curp === curp.slice(11, 13));
  return ok({
    curp, ...person,
    sex: curp[10] === 'M' ? 'F' : 'M',
    birthDate: `${dd}/${mm}/${century}${yy}`,
    countryId: state ? MEXICO : '',
    stateId: state ? state.stateId : '',
  });
});

/** getBank: {bin} of a card → {bank,color,type,brand}; {code} of a CLABE → {bank,color}. */
define('getBank', ({ bin, code }) => {
  const banks = data('banks.json');
  if (code !== undefined) {
    const bank = banks.clabe[String(code).slice(0, 3)];
    if (!bank) throw new Parse.Error(Parse.Error.SCRIPT_FAILED, 'Banco no encontrado');
    return bank;
  }
  const card = banks.bins[String(bin).slice(0, 6)] || { bank: 'Banco desconocido', type: 'debit' };
  const clabe = Object.values(banks.clabe).find((b) => b.bank === card.bank);
  return { ...card, color: clabe ? clabe.color : '1C6DBC', brand: banks.brands[String(bin)[0]] || 'UNKNOWN' };
});

define('catalogDocument', () => ok(data('documents.json')));

module.exports = { isValidCurp };
