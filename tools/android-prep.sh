#!/usr/bin/env bash
# Called by pom.xml in generate-sources (see ../shared/ref/build-recipe.md). Lays the compile set (src/main/java and
# stubs/java less build-excludes.txt) into target/app-src, unpacks the AARs that maven-dependency-plugin copied to
# target/aars/{main,test} onto the class path, compiles + links all resources with Debian's aapt2 (ids pinned from the
# hand-written R*.java files), generates R classes and writes the resource apk plus Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${BUILD_DIR:-$PWD/target}; PKG=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
rm -rf "$T/aar" "$T/flat" "$T/generated-sources/r" "$T/app-src" "$T/test-src"
mkdir -p "$T/aar" "$T/flat" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools" "$T/app-src" "$T/test-src"

# 0. the compile sets (main, test): every source file but those build-excludes.txt (or $EXCLUDES) names (one path a line, '#' starts the reason)
sed 's/#.*//; s/[[:space:]]*$//' "${EXCLUDES:-build-excludes.txt}" | grep -v '^$' | sort -u > "$T/excludes.lst"
for root in src/main/java stubs/java src/test/java; do
  [ -d $root ] || continue; out=$T/app-src; [ $root = src/test/java ] && out=$T/test-src
  (cd $root && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') | sort |
    awk -v r=$root '{print r"/"$0}' | comm -23 - "$T/excludes.lst" |
    while read -r f; do rel=${f#*/java/}; mkdir -p "$out/$(dirname "$rel")"; ln -s "$PWD/$f" "$out/$rel"; done
done

# 1. AAR classes: main AARs into target/classes, test-only AARs into target/test-classes
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for f in "$T"/aars/$scope/*.aar; do
    [ -e "$f" ] || continue
    d=$T/aar/$scope/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] || continue; unzip -qo "$j" -d "$out" -x 'module-info.class' >/dev/null 2>&1 || [ $? = 11 ]; done
  done
done

# 2. framework resources to link against: API 33 resources.arsc from android-all 13, zipped (aapt2 can't open the
#    zip64 android-all jar; Debian's framework-res.apk is API 29 and lacks android:lStar, which androidx.core declares)
(cd "$T/fw" && rm -f ../android-fw.apk && zip -q0 ../android-fw.apk resources.arsc AndroidManifest.xml)

# 3. make AAR resources fit aapt2 2.19 (Android 10): inline <macro>s, drop res dirs for API 34+
find "$T"/aar/main/*/res -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[4-9]|[4-9][0-9])' -exec rm -rf {} +
cat "$T"/aar/main/*/res/values*/*.xml | perl -0ne 'while(/<macro name="([^"]+)">(.*?)<\/macro>/gs){print "$1\t$2\n"}' > "$T/macros.tsv"
grep -rlE '<macro |@macro/' "$T"/aar/main/*/res | xargs -r perl -0pi -e '
  BEGIN { local $/ = "\n"; open F, "'"$T"'/macros.tsv"; while (<F>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v } }
  s/<macro name="[^"]*">.*?<\/macro>\s*//gs; 1 while s/\@macro\/(\w+)/$m{$1}/g;'

# 4. pinned ids: the values written in the project's hand-written R*.java files (hex or decimal), all in the app package
(cd src/main/java && grep -l 'public final class R\b' $(find . -name 'R.java' -o -name 'R.[0-9].java') |
  xargs perl -0777 -ne 's{/\*.*?\*/}{}gs; s{//[^\n]*}{}g; my @p = split /class (\w+)\s*\{/;
  for (my $i = 1; $i < @p; $i += 2) { my ($t, $b) = ($p[$i], $p[$i + 1]);
    while ($b =~ /(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*[;,]/g) { my ($n, $v) = ($1, $2); $v = hex $v if $v =~ /^0x/;
      next unless $v >> 24 == 0x7f; $n =~ tr/_/./ if $t eq "style"; printf "%s:%s/%s = 0x%08x\n", "'"$PKG"'", $t, $n, $v } }') | sort -u > "$T/stable-ids.txt"

# 5. compile each res dir (in parallel), then link: AARs as overlays in name order, the app's res last (wins)
ls -d "$T"/aar/main/*/res src/main/res 2>/dev/null | awk '{printf "%s %s/flat/%03d.zip\n", $0, "'"$T"'", NR}' |
  xargs -P "$(nproc)" -L1 sh -c 'aapt2 compile --no-crunch --dir "$0" -o "$1"'
rm -f "$T/app.ap_"
aapt2 link -o "$T/app.ap_" -I "$T/android-fw.apk" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  $([ -d src/main/assets ] && echo -A src/main/assets) \
  $(ls "$T"/flat/*.zip | sed 's/^/-R /') --stable-ids "$T/stable-ids.txt" \
  --java "$T/generated-sources/r" --extra-packages com.mivirex.toolkit --output-text-symbols "$T/R.txt" --no-version-vectors 2> "$T/aapt2.log" ||
  { grep -v 'Unknown chunk type' "$T/aapt2.log" >&2; echo "android-prep: aapt2 link failed" >&2; exit 1; }
grep -v 'Unknown chunk type' "$T/aapt2.log" >&2 || true

# 6. an R class per library package with just the symbols of its R.txt(s), valued as in the app's table
for d in "$T"/aar/main/*/; do
  [ -s "$d/R.txt" ] && echo "$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2) $d/R.txt"
done | perl -e '
  open A, "'"$T"'/R.txt"; while (<A>) { /^(\S+) (\S+) (\S+) (.*)$/ and $v{"$2 $3"} = "$1 $3 = $4" } close A;
  while (<STDIN>) { my ($pkg, $rtxt) = split; open L, $rtxt;
    while (<L>) { my (undef, $ty, $n) = split; if (exists $v{"$ty $n"}) { $s{$pkg}{$ty}{$n} = 1 } else { $miss++ } } close L }
  for my $pkg (sort keys %s) { (my $dir = "'"$T"'/generated-sources/r/$pkg") =~ s{\.}{/}g; next if -e "$dir/R.java";
    system("mkdir", "-p", $dir); open J, ">$dir/R.java"; print J "package $pkg;\npublic final class R {\n";
    for my $ty (sort keys %{$s{$pkg}}) { print J " public static final class $ty {\n";
      print J "  public static final ", $v{"$ty $_"}, ";\n" for sort keys %{$s{$pkg}{$ty}}; print J " }\n" }
    print J "}\n"; close J }'
# a pinned name that no resource has yet is ignored by aapt2: say so (this list ends empty)
perl -ne '/^[\w.]+:(\w+)\/(\S+) = (0x\w+)/ or next; (my $n = $2) =~ tr/./_/; print "int $1 $n $3\n"' "$T/stable-ids.txt" |
  sort | comm -23 - <(sort "$T/R.txt") | sed 's/^/android-prep: pinned id not in the table: /' > "$T/unpinned.txt" || true
[ -s "$T/unpinned.txt" ] && { head -20 "$T/unpinned.txt" >&2; echo "android-prep: $(wc -l < "$T/unpinned.txt") pinned ids not in the table" >&2; }

# 7. Robolectric (binary resources mode) finds the resource apk through this file on the test class path
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=$PKG
PROPS
