// Replacement for the app's backend (a stand-in): the user's profile, configuration, dashboard, wallet and installation.
const { define, ok, master, currentUser, sessionToken, compact, data } = require('./lib');
const { blockerFields } = require('./profile');
const { involving } = require('./history');

const config = data('config.json');
const MANDATORY_PROFILE_FIELDS = ['firstName', 'lastName', 'birth', 'occupation', 'incomeSource', 'email', 'sex'];
const VERIFIED_ACCOUNTS = ['trusted', 'prime', 'swapper'];
const money = (n) => `$${Number(n || 0).toLocaleString('es-MX', { minimumFractionDigits: 2, maximumFractionDigits: 2 })}`;
const limitOf = (user) => user.get('limit') ?? config.limits[user.get('account')] ?? 0;
const ownedBy = (className, user) => new Parse.Query(className).equalTo('user', user);
const pick = (obj, keys) => Object.fromEntries(keys.split(' ').map((k) => [k, obj.get(k)]));

define('getUserInfo', async (p, req) => {
  const user = await currentUser(req);
  const g = (key) => user.get(key);
  const beneficiaries = await ownedBy('Beneficiary', user).count(master);
  return compact({
    userId: user.id, sessionToken: sessionToken(req),
    firstName: g('firstName'), lastName: g('lastName'), lastName2: g('lastName2'), email: g('email'),
    birthDate: g('birth'), state: g('state'), gender: g('sex'), phone: g('phone'), account: g('account'),
    emailVerified: g('emailVerified') === true, limit: limitOf(user), messageLimit: `Tu límite mensual es de ${money(limitOf(user))}`,
    urlImageProfile: g('urlImageProfile'), occupation: g('occupation'), incomeSource: g('incomeSource'),
    hasPin: !!g('pin'), hasConfirmedPin: !!g('pin'), shouldResetPIN: false, hasKeyboardPin: !!g('keyboardPin'),
    ...blockerFields(user), displayEveryDaysTerms: 7,
    lastSession: g('lastSession'), isForeign: g('isForeign') === true,
    rfc: g('rfc'), curp: g('curp'), claveElector: g('claveElector'), nationality: g('nationalityId'), country: g('countryId'),
    location: g('address') ? [g('address')] : undefined,
    mandatoryProfileFields: MANDATORY_PROFILE_FIELDS,
    hasPassword: g('hasPassword') === true, shouldResetPassword: g('shouldResetPassword') === true,
    preventExpiredPassword: g('preventExpiredPassword') === true, passwordExpired: g('passwordExpired') === true,
    isPEP: g('isPEP') === true, hasInstallation: !!g('installationId'),
    hasBeneficiaries: beneficiaries > 0 || g('needSetBeneficiaries') !== true,
    needSetBeneficiaries: g('needSetBeneficiaries') === true, needCURP: !g('curp') && g('isForeign') !== true,
    hasSwapCard: g('hasSwapCard') === true, hasLinkedMerchant: !!g('merchant'), hasMulticard: true,
    kycVisible: g('kycVisible') === true, kycMandatory: g('kycMandatory') === true,
    createdAt: user.createdAt,
  });
});

define('reloadUser', async (p, req) => {
  const user = await currentUser(req);
  const account = user.get('account');
  const status = { basic: 'not_verified', in_review: 'review' }[account] || 'tag';
  return compact({
    verified: VERIFIED_ACCOUNTS.includes(account), tag: user.get('tag') || user.get('username'),
    status_msg_profile: status, account, limit: limitOf(user), balance: user.get('balance') || 0,
    messageLimit: `Tu límite mensual es de ${money(limitOf(user))}`, horarios: config.openHours,
    profile_msg_short: { not_verified: 'Valida tu identidad', review: 'Estamos revisando tus documentos' }[status]
      || `Tu código: ${user.get('tag')}`,
    profile_msg_complete: `Comparte tu código ${user.get('tag')} con tus amigos`,
    msg_share: `Usa mi código ${user.get('tag')} al registrarte en PocketPay`,
    clabe: await require('./receive').clabeOf(user),
  });
});

define('getConfig', () => config.app);

define('getBalance', async (p, req) => ({ balance: (await currentUser(req)).get('balance') || 0 }));

/** The home screen: fixed sections (data/dashboard.json) with tips and texts that follow the user's money and contacts. */
define('getUserDashboard', async (p, req) => {
  const user = await currentUser(req);
  const [cards, movements] = await Promise.all([
    ownedBy('Card', user).count(master), involving(user.id).descending('createdAt').limit(100).find(master),
  ]);
  const frequents = new Set(movements.filter((t) => t.get('payerId') === user.id && t.get('status') === 'paid')
    .map((t) => t.get('receiverId')).filter(Boolean));
  const tips = [
    !cards && { feat: 20, title: 'Agrega una tarjeta para recargar tu saldo', actionText: 'Agregar tarjeta', tipType: 1 },
    !(user.get('balance') > 0) && { feat: 1, title: 'Recarga tu saldo para empezar a pagar', actionText: 'Recargar', tipType: 3 },
    !movements.length && { feat: 4, title: 'Envía tu primer pago a un contacto', actionText: 'Enviar', tipType: 1 },
  ].filter(Boolean).map((tip, i) => ({ tipId: i + 1, order: i, hide: false, ...tip }));
  const sections = data('dashboard.json').filter((s) => s.section !== 4 || tips.length).map((s) => ({
    ...s, title: s.title && s.title.replace('{firstName}', user.get('firstName') || ''),
    ...(s.section === 4 ? { items: tips } : {}),
    ...(s.section === 3 && frequents.size ? { noFrequentsText: '' } : {}),
    ...(s.section === 10 && user.get('hasSwapCard') !== true ? { items: [s.items[0], { ...s.items[1], title: 'Pide tu tarjeta' }] } : {}),
  }));
  if (user.get('account') === 'basic') {
    sections.push({ section: 8, order: sections.length, type: 'info', icon: 'info', message: 'Valida tu identidad para aumentar tu límite', textColor: '#FFFFFF', background: '#1C6DBC' });
  }
  return sections;
});

/** Cards and CLABE accounts the user added, and the groups they belong to. */
define('getWallet', async (p, req) => {
  const user = await currentUser(req);
  const [cards, accounts, groups] = await Promise.all([
    ownedBy('Card', user).find(master), ownedBy('Account', user).find(master),
    new Parse.Query('SwapGroup').containsAll('members', [user.id]).find(master),
  ]);
  const dates = (o) => ({ id: o.id, createdAt: o.createdAt, updatedAt: o.updatedAt });
  return ok([
    ...cards.map((c) => compact({
      type: 'CARD', ...dates(c), ...pick(c, 'bank status cardHolder brand color mask expDate hasAddress'),
      subtype: c.get('subtype')?.toUpperCase(), // as the app's Card.Type spells it: DEBIT or CREDIT
    })),
    ...accounts.map((a) => compact({ type: 'CLABE', ...dates(a), ...pick(a, 'bank status mask name') })),
    ...groups.map((s) => compact({
      type: 'GROUP', ...dates(s), ...pick(s, 'name image'), balance: String(s.get('balance') || 0),
      rol: (s.get('administrators') || []).includes(user.id) ? 'admin' : 'member',
    })),
  ]);
});

define('getRecipients', async (p, req) => {
  const recipients = await ownedBy('Recipient', await currentUser(req)).find(master);
  return ok(recipients.map((r) => compact({ id: r.id, firstName: r.get('name'), ...pick(r, 'alias image bin last4 status type bank') })));
});

// Installation of the device the user is signed in on.
define('setUserInstallation', async ({ installationId, deviceInfo, osInfo }, req) => {
  await (await currentUser(req)).save(compact({ installationId, deviceInfo, osInfo }), master);
  return true;
});

define('setupUser', async ({ token, deviceName, installationId }, req) => {
  const user = await currentUser(req);
  await user.save(compact({ deviceToken: token, deviceName, installationId }), master);
  const installation = await new Parse.Query(Parse.Installation).equalTo('installationId', installationId).first(master);
  if (installation) await installation.save(compact({ user, deviceToken: token }), master);
  return true;
});

define('setAppVersion', async ({ appVersion }, req) => {
  await (await currentUser(req)).save(compact({ appVersion }), master);
  return true;
});

define('getLastUpdatedInstallation', async (p, req) => {
  const user = await currentUser(req);
  const last = await new Parse.Query(Parse.Installation).equalTo('user', user).descending('updatedAt').first(master);
  return compact({
    installationId: last ? last.get('installationId') : user.get('installationId'),
    deviceToken: last ? last.get('deviceToken') : user.get('deviceToken'),
  });
});
