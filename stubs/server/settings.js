// Replacement for the app's backend (a stand-in): the settings it shares with the app, read from the app's own resource file.
const fs = require('fs');
const path = require('path');

const xml = fs.readFileSync(path.join(__dirname, '../../src/main/res/values/server_settings.xml'), 'utf8');
const settings = {};
for (const m of xml.matchAll(/<string name="(\w+)"[^>]*>([^<]*)<\/string>/g)) settings[m[1]] = m[2];

settings.masterKey = process.env.PARSE_MASTER_KEY || 'pocketpay-local-master-key';
settings.dataDir = path.resolve(process.env.POCKETPAY_DATA || path.join(__dirname, '.data'));
module.exports = settings;
